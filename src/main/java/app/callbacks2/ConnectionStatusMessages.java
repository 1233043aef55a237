/*
 * Supplies a fixed log message or kotlin Unit, chosen by the int id given at construction; invoke
 * takes no input and changes no state, so one instance can be invoked repeatedly.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionStatusMessages implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public ConnectionStatusMessages(int i) {
        this.$r8$classId = i;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return ">>>>>HID  Connection Open ";
            case 2:
                return "deleteCache: Cache deleted.";
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return "getRtdbEmergencyBroadcastFlow: Flow completed.";
            // Ids 0, 3 and 4 return Unit above, and so do ids above 5 and all negative ids here.
            default:
                return Unit.INSTANCE;
        }
    }
}
