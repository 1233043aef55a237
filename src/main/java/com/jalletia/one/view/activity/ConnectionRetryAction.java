/*
 * Callback taking a DeleteResult that only records a token-deletion entry on the login activity's
 * actionQueue2, then returns Unit.
 */
package com.jalletia.one.view.activity;

import app.session.DeleteResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionRetryAction implements Function1 {
    public final LoginActivity activity;

    public ConnectionRetryAction(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast requires a DeleteResult or null; any other type throws ClassCastException
        // before anything is logged.
        DeleteResult deleteResult = (DeleteResult) obj;
        this.activity.actionQueue2.debug(new TokenDeletionLog());
        return Unit.INSTANCE;
    }
}
