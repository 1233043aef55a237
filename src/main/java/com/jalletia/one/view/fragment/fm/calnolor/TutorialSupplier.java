/*
 * Returns fixed results chosen by the stored index. Indices 0 and 1 are no-op callbacks that both
 * return Unit. Any other index returns a log string, so a caller that needs a callback rather than
 * a message must use 0 or 1.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Several lambdas share this class; index selects which body runs.
public final class TutorialSupplier implements Function0 {
    public final int index;

    public TutorialSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return "showing tutorial...";
        }
    }
}
