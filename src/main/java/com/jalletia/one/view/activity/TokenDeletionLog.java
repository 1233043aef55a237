/*
 * Always returns the fixed clearAppData message for finished Firebase token deletion, and holds no
 * state.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class TokenDeletionLog implements Function0 { // clearAppData: Firebase token deletion finished.

    @Override
    public final Object invoke() {
        return "clearAppData: Firebase token deletion finished.";
    }
}
