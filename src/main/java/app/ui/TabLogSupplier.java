package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabLogSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public TabLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind == 0) {
            // Reads the static pendingTab when invoked, not when constructed.
            return "onResume: selectedTab = " + CommunityFragment.pendingTab;
        }
        return Unit.INSTANCE;
    }
}
