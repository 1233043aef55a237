/*
 * Chooses, by the index fixed at construction, between building a log line that names a device or
 * fragment and calling submitRecurring on a RecurringExtensionTimeFragment payload, which returns
 * Unit.
 */
package app.flow.lazy;

import elrerel.RecurringExtensionTimeFragment;

import com.jalletia.one.view.fragment.BaseFragment;

import strings.KeyBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedFlowCompleteFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public TaggedFlowCompleteFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        switch (index) {
            case 0:
                return KeyBuilder.build("getSmartDeviceInfo: Flow completed. (device = ", (String) this.payload, ")");
            case 1:
                return "updateAlertNotification: currentFragment = " + ((BaseFragment) this.payload);
            // Any index other than 0 or 1 runs the submission, so an unexpected index acts on the
            // fragment instead of logging.
            default:
                ((RecurringExtensionTimeFragment) this.payload).submitRecurring();
                return Unit.INSTANCE;
        }
    }
}
