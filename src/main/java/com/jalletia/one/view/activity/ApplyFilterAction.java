/*
 * Either builds a diagnostic string or performs a side effect, depending on the kind code. Kinds 0
 * to 2 return text built from the stored value, and any other kind calls matchesFragment(null) on
 * a MainActivity and returns Unit.
 */
package com.jalletia.one.view.activity;

import activities.AttendanceRemarksFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import strings.StringLogFormatter;

public final class ApplyFilterAction implements Function0 {
    public final int kind;
    public final Object value;

    public ApplyFilterAction(Object value, int kind) {
    	this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String str = null;
        Object obj = this.value;
        switch (kind) {
            case 0:
                String tag = (String) obj;
                int i = BaseActivity.actionBarHeight;
                return tag + ": Failed to fetch token!  Using fake token.";
            case 1:
                File file = ((AttendanceRemarksFragment) obj).getPhotoFile();
                // The photo file may be absent; then str stays null and is passed to the formatter
                // as is.
                if (file != null) {
                    str = file.getAbsolutePath();
                }
                return StringLogFormatter.format("processImageAsync: image: ", str);
            case 2:
                // String concatenation turns a null launcher into the text null rather than
                // failing.
                return "launchEnableBluetoothRequest: btPermissionLauncher = " + ((ActivityResultLauncher) obj);
            default:
                // The default branch needs a MainActivity value, or the cast throws.
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = BaseActivity.actionBarHeight;
                mainActivity.matchesFragment(null);
                return Unit.INSTANCE;
        }
    }
}
