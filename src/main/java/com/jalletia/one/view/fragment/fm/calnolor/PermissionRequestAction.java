/*
 * Picks one of three behaviours by kind. Kind 0 asks the fragment's permission launcher for the
 * camera permission, and kind 1 stamps a long state with the current wall-clock time in
 * milliseconds. Every other kind returns a log string describing a retrofit Response.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;
import androidx.compose.runtime.MutableLongState;

public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final Object value;

    public PermissionRequestAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((CalnoLorFragment) this.value).permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
                return Unit.INSTANCE;
            case 1:
                ((MutableLongState) this.value).setLongValue(System.currentTimeMillis());
                return Unit.INSTANCE;
            default:
                return "linkTenant: response = " + (Response) this.value;
        }
    }
}
