/*
 * Supplies a value chosen by variant: variant 1 returns a fixed message about an unexpected error
 * in endpoint processing, while 0 and every other variant return Unit.
 */
package app.defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.ResourceUtils;
import rx.EventChannel;

public final class EndPointErrorLambda implements Function0 {

    public final int variant;

    public EndPointErrorLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: new EndPointErrorLambda(2).invoke() falls to default and yields Unit, the same
        // result as variant 0.
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                EventChannel channel = ResourceUtils.eventChannel;
                return "processEndPointCatchingExceptions: Unexpected error.";
            default:
                return Unit.INSTANCE;
        }
    }
}
