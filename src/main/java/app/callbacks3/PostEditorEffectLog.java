/*
 * Produces one of two debug lines when invoked. Kind 0 reads a MutableState and reports whether
 * the post is ready; any other kind prints an EventTimeslotInfo subject.
 */
package app.callbacks3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ble.ui.StringUtils;

import com.jalletia.one.community.model.EventTimeslotInfo;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;

public final class PostEditorEffectLog implements Function0 {
    public final int kind;
    public final Object subject;

    public PostEditorEffectLog(Object subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                State state = (MutableState) subject;
                TextStyle textStyle = SellPostScreenKt.textStyle;
                // The state's value is cast to Boolean, so the state must hold a Boolean or null,
                // or a ClassCastException is thrown.
                return StringUtils.appendBool("PostEditorScreen: LaunchedEffect: isReadyToPost = ", (Boolean) state.getValue());
            default:
                return "bind: timeslot = " + ((EventTimeslotInfo) subject);
        }
    }
}
