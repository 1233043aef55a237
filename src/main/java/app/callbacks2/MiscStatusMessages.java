/*
 * Returns a fixed log string or kotlin Unit, selected by the id given at construction, with no
 * side effects.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MiscStatusMessages implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public MiscStatusMessages(int i) {
        this.$r8$classId = i;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return "getRtdbChatSubjectsFlow: Flow completed.";
            case 3:
                return ">>>>>HID .updateEndPoint()";
            case 4:
                return Unit.INSTANCE;
            // Ids 5 and above and all negative ids get this message.
            default:
                return "isConnected: Connected through TRANSPORT_ETHERNET.";
        }
    }
}
