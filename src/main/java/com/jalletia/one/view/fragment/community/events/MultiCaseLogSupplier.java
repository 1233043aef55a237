package com.jalletia.one.view.fragment.community.events;

import com.jalletia.one.auth.model.AuthenticationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves several lambdas. kind picks the branch and the type target must have,
 * so a mismatched pair throws ClassCastException.
 */
public final class MultiCaseLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public MultiCaseLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                androidx.navigation.h_2 currentBackStackEntry = ((x6.n0_2) target).h();
                return stringformat.StringLogFormatter.concat("ScreenContent: route = ", currentBackStackEntry != null ? currentBackStackEntry.g : null);
            case 1:
                ((androidx.compose.runtime.m1_2) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                return loghelper.IntLogFormatter.concat(((androidx.compose.runtime.k1_2) target).k(), "PostEditorScreen: imageCount = ");
            default:
                // Every kind other than 0, 1 and 2 expects an AuthenticationResponse.
                return "saveAuthenticationResponse: auth = " + (AuthenticationResponse) target;
        }
    }
}
