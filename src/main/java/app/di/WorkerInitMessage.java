/*
 * Returns a constant text saying the replenishment worker is initializing, each time it is
 * invoked.
 */
package app.di;

import kotlin.jvm.functions.Function0;

public final class WorkerInitMessage implements Function0 {
    @Override
    public final Object invoke() {
        return "startQrCodeReplenishmentWorker: Initializing worker...";
    }
}
