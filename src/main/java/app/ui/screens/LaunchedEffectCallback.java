/*
 * Acts on one MutableState according to kind. Kind 0 sets the state to true. Any other kind
 * returns a log message built from the state's current value.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.callbacks3.SellPostScreenKt;

import strings.StringLogFormatter;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.EventChannel;

public final class LaunchedEffectCallback implements Function0 {
    public final int kind;
    public final MutableState titleState;

    public LaunchedEffectCallback(int kind, MutableState titleState) {
        this.kind = kind;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                EventChannel channel = TimeslotScreenKt.sharedState;
                this.titleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                TextStyle style = SellPostScreenKt.textStyle;
                // For any kind but 0, the state must hold a String or null, or the cast throws
                // ClassCastException. A state that kind 0 has set to TRUE cannot be read here.
                return StringLogFormatter.concat("PostEditorScreen: LaunchedEffect: title = ", (String) this.titleState.getValue());
            }
        }
    }
}
