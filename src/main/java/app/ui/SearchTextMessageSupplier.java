/*
 * Returns a fixed onSearch log message for selector 0 and Unit for any other selector. Nothing is
 * read or changed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SearchTextMessageSupplier implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ SearchTextMessageSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return "onSearch: Search text changed.";
            default:
                return Unit.INSTANCE;
        }
    }
}
