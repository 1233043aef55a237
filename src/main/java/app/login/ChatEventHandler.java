/*
 * Callback that takes a DeleteResult and writes three debug entries to the LoginFragment's
 * EventChannel: a TokenDeletionLog, a ValidationErrorMessage built with kind 1, and a
 * ChatDiagnosticsFunction built with kind 2. It returns Unit and changes no other state.
 */
package app.login;

import com.jalletia.one.view.activity.TokenDeletionLog;
import com.jalletia.one.view.activity.ValidationErrorMessage;
import com.jalletia.one.view.fragment.community.market.chat.ChatDiagnosticsFunction;

import app.session.DeleteResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.EventChannel;

public final class ChatEventHandler implements Function1 {
    public final LoginFragment fragment;

    public ChatEventHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast is unchecked, so any other type throws ClassCastException before anything is
        // logged.
        DeleteResult deleteResult = (DeleteResult) o;
        EventChannel channel = this.fragment.getDisposables();
        channel.debug(new TokenDeletionLog());
        channel.debug(new ValidationErrorMessage(deleteResult, 1));
        channel.debug(new ChatDiagnosticsFunction(2, deleteResult));
        return Unit.INSTANCE;
    }
}
