package app.callbacks2;

import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Logs the event details, the camera permission results or the keyguard JSON, chosen by the id.
 */
public final class EventAndPayloadLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ EventAndPayloadLog(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return "onCreate: event = " + ((EventCancellationFragment) this.f$0).getEventDetails();
            case 1:
                return "registerImageChooser: cameraPermission: permissions = " + ((Map) this.f$0);
            default:
                return "setupKeyguard: " + ((JsonObject) this.f$0);
        }
    }
}
