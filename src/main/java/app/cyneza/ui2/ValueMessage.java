/*
 * Lazily builds one of two log texts from a stored value. Kind 0 treats the value as the current
 * QR validity String; any other kind treats it as a booking credits Resource.
 */
package app.cyneza.ui2;

import com.jalletia.common.model.Resource;
import auth.coroutines.ToStringHelpers;
import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;

public final class ValueMessage implements Function0 {
    public final int kind;
    public final Object value;

    public ValueMessage(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // If the value's type does not match the kind, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return StringLogFormatter.format("updateQrPass: currentQrValidity = ", (String) this.value);
            default:
                return ToStringHelpers.concatResource("fetchBookingCredits: resource = ", (Resource) this.value);
        }
    }
}
