/*
 * One-argument callback. Kind 0 logs a splash error through the activity's actionQueue2, and any
 * other kind copies a Boolean into a Compose MutableState.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/** @noinspection ALL*/
public final class SplashErrorHandler2 implements Function1 {
    public final int kind; public final Object payload;
    public SplashErrorHandler2(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke(Object value) { switch(kind) { case 0: { SplashActivity activity = (SplashActivity) payload; Throwable error = (Throwable) value; activity.actionQueue2.debug(new SplashErrorMessage(0, error)); return Unit.INSTANCE; } default: { MutableState timerVisible = (MutableState) payload; Boolean proximityEligible = (Boolean) value; proximityEligible.booleanValue(); timerVisible.setValue(proximityEligible); return Unit.INSTANCE; } } }
}
