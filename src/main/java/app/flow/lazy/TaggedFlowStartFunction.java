/*
 * Index 0 turns a device string payload into a flow-start log line. Every other index treats the
 * payload as a NavHostController and pops its back stack.
 */
package app.flow.lazy;

import strings.KeyBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class TaggedFlowStartFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public TaggedFlowStartFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return KeyBuilder.build("getSmartDeviceInfo: Flow started. (device = ", (String) this.payload, ")");
            default:
                ((NavHostController) this.payload).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
