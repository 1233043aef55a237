/*
 * Performs one of three actions on the captured object, chosen by kind. Kind 0 sets a MutableState
 * to true and returns Unit; kind 1 builds a message with the login status read from a
 * ReloginFragment's preferences; any other kind formats the properties of a template sorter.
 */
package app.cyneza.ui;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.MutableState;

import app.ble.ui.StringUtils;
import app.login.ReloginFragment;
import app.session.UserPrefs;
import app.questionnaire3.QuestionnaireTemplateRemoteMediator;

import strings.StringLogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateSupplier implements Function0 {
    public final int kind;
    public final Object state;

    public StateUpdateSupplier(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.state;
        switch (kind) {
            case 0:
                MutableState mutableState = (MutableState) value;
                TextStyle textStyle = CyneZaScreenKt.getHeaderStyle();
                // Kind 0 ignores the current value and always writes true, so calling it twice
                // leaves the state true.
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // The login status is read from shared preferences each time the supplier is
                // invoked, not when it is created.
                boolean isLoggedIn = UserPrefs.isLoggedIn(((ReloginFragment) value).getSharedPreferences());
                return StringUtils.appendBool("handleLoginSuccess: isLoggedIn = ", isLoggedIn);
            default:
                return StringLogFormatter.format("sortProperties: sortProperties = ", ((QuestionnaireTemplateRemoteMediator.DefaultTemplateSorter) value).getProperties());
        }
    }
}
