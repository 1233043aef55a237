/*
 * For kind 0, returns a fixed text about a ten-second initial delay. Any other kind reads
 * UserPrefs.logger and then returns a fixed serialization-failure text. Nothing but kind affects
 * the result.
 */
package app.di;

import app.session.UserPrefs;

import kotlin.jvm.functions.Function0;

import rx.EventChannel;

public final class DelayMessage implements Function0 {
    public final int kind;

    public DelayMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "startQrCodeReplenishmentWorker: initialDelay = 10 seconds";
            default:
                EventChannel eventChannel = UserPrefs.logger;
                return "selectedLocation [set]: Failed to serialize data class.";
        }
    }
}
