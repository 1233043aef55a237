package app.attendance.search;

import com.jalletia.one.JalletiaApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 return Unit, and any other kind returns a fixed separator line for the onResume
 * log.
 */
public final class OnResumeBannerSupplier implements Function0 {
    public final int kind;

    /**
     * The kind is fixed at construction and chooses the branch in invoke.
     */
    public OnResumeBannerSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                int flags = JalletiaApp.flags;
                return "onResume: ================================================================";
        }
    }
}
