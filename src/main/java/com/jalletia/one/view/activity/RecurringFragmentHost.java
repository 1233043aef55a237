/*
 * Reacts to a Resource by its Status ordinal. Ordinal 0 logs the current initialization response,
 * then runs the stored LoginNavigationAction. Ordinal 2 only logs a setup entry. Any other ordinal
 * logs an error built from the Resource captured at construction, then runs the same action.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.one.config.model.InitializationResponse;

import rx.EventChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.callbacks2.ResourceLogThunk;

public final class RecurringFragmentHost implements Function1 {
    public final MainActivity activity;
    public final LoginNavigationAction action;
    public final Resource resource;

    public RecurringFragmentHost(MainActivity mainActivity, LoginNavigationAction loginNavigationAction, Resource resource2) {
        this.activity = mainActivity;
        this.action = loginNavigationAction;
        this.resource = resource2;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseActivity baseActivity = this.activity;
        EventChannel eventChannel = baseActivity.getActionQueue();
        Resource resource2 = (Resource) obj;
        int i = BaseActivity.actionBarHeight;
        Status status = resource2.getStatus();
        int ordinal = status.ordinal();
        // Branching is by enum ordinal, so reordering the Status constants changes which path
        // runs.
        if (ordinal != 2) {
            LoginNavigationAction loginNavigationAction = this.action;
            if (ordinal == 0) {
                // The initialization response is read from the config repository when the callback
                // fires, not when this object was built.
                InitializationResponse initializationResponse = baseActivity.getConfigViewModel().getRepository().getInitializationResponse();
                eventChannel.debug(new AccountSetupLog(initializationResponse, 0));
                loginNavigationAction.invoke();
            } else {
                // The error entry uses the resource field captured at construction, not the
                // Resource passed to invoke.
                eventChannel.error(new ResourceLogThunk(this.resource, 1));
                loginNavigationAction.invoke();
            }
        } else {
            eventChannel.debug(new SetupLog(0));
        }
        return Unit.INSTANCE;
    }
}
