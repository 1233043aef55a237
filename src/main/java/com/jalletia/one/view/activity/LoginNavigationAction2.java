package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes the profile that LoginNavigationAction (kind 0) requests: once the request is no
 * longer loading, the result action runs.
 */
public final class LoginNavigationAction2 implements Function1 {
    public final int kind;
    public final BaseActivity activity;
    public final AppLockFragmentAction resultAction;

    public LoginNavigationAction2(int kind, BaseActivity activity, AppLockFragmentAction resultAction) {
        this.kind = kind;
        this.activity = activity;
        this.resultAction = resultAction;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Resource) obj).getStatus() != Status.LOADING) {
            this.resultAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
