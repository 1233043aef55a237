/*
 * Builds an updateQrPass log line showing a stored millisecond timestamp right-aligned in a
 * fixed-width field.
 */
package app.cyneza.ui2;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TimeLogMessage implements Function0 {

    public final long now;

    public TimeLogMessage(long now) {
        this.now = now;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long now = this.now;
        // padStart pads to 15 characters, so 1700 becomes eleven spaces then 1700, followed by "
        // ms"; longer numbers stay unpadded.
        return KeyBuilder.concat("updateQrPass:         now = ", StringsKt.padStart(String.valueOf(now), 15, ' '), " ms");
    }
}
