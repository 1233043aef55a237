/*
 * Returns a fixed onCreateView log message for selector 0 and Unit for any other selector. It
 * reads and changes nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ParentHeightMessageSupplier implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ ParentHeightMessageSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return "onCreateView: parentHeight = -1";
            default:
                return Unit.INSTANCE;
        }
    }
}
