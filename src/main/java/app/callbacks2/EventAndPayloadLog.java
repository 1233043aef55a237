/*
 * Builds a log message from value, where kind picks both the message and the type value is cast
 * to: 0 an EventCancellationFragment, 1 a Map, anything else a JsonObject.
 */
package app.callbacks2;

import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EventAndPayloadLog implements Function0 {
    public final int kind;
    public final Object value;

    public EventAndPayloadLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A value of the wrong type throws ClassCastException here, not at construction.
                return "onCreate: event = " + ((EventCancellationFragment) this.value).getEventDetails();
            case 1:
                return "registerImageChooser: cameraPermission: permissions = " + ((Map) this.value);
            default:
                return "setupKeyguard: " + ((JsonObject) this.value);
        }
    }
}
