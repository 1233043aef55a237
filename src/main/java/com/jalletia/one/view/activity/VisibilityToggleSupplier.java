/*
 * Kotlin no-argument function with two uses picked by kind: kind 0 reports whether a fragment is
 * visible as a log line, any other kind flips a Compose Boolean state and returns Unit.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.Fragment;
import app.ble.ui.StringUtils;
import rx.EventChannel;
import app.ui.screens.TimeslotScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class VisibilityToggleSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public VisibilityToggleSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Fragment fragment = (Fragment) target;
                int requestCode = MainActivity.REQUEST_CODE_NONE;
                // Visibility is read at invoke time, not when the supplier was built.
                return StringUtils.appendBool("getVisibleTabFragment: ", fragment.isVisible());
            }
            default: {
                MutableState state = (MutableState) target;
                EventChannel eventChannel = TimeslotScreen.sharedState;
                // Flips true to false and back on each call; a null state value throws
                // NullPointerException on unboxing.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}
