/*
 * Returns a fixed log string for kinds 0, 1, 2 and 4. Kind 3, every kind above 4 and every
 * negative kind return Unit.INSTANCE.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Constant messages, selected by kind.
public final class StaticLogMessage implements Function0 {
    public final int kind;
    public StaticLogMessage(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() { switch(kind) { case 0: return "initializeAccountData: --------------"; case 1: return "Activity is not active anymore. just returning"; case 2: return "startQrCodeReplenishmentWorker: Enqueueing one-time request..."; case 3: return Unit.INSTANCE; case 4: return "loginData: Failed to decrypt value."; default: return Unit.INSTANCE; } }
}
