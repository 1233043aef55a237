/*
 * Runs one of five behaviours picked by kind on a single untyped value. Kinds 0, 1 and anything
 * outside 0 to 3 perform an action and return Unit, while kinds 2 and 3 only build a log string.
 * The value's runtime type must match its kind, or the cast throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.appcompat.widget.PopupMenu;

public final class MiscActionSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MiscActionSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            // Kind 0 expects the fragment and launches its camera launcher with a null input.
            case 0:
                ((ActivityResultLauncher) ((CalnoLorFragment) obj).cameraLauncher).launch(null);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                return "linkTenant: " + (String) obj;
            case 3:
                return "confirmBooking: recurringDate = " + (List) obj;
            // Any kind other than 0 to 3, negative values included, treats the value as a
            // PopupMenu and shows it.
            default:
                ((PopupMenu) obj).show();
                return Unit.INSTANCE;
        }
    }
}
