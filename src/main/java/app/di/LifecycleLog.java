package app.di;

import com.jalletia.one.JalletiaApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the background log message for {@link JalletiaApp}; other indexes yield {@link Unit}.
 */
public final class LifecycleLog implements Function0 {

    public final int index;

    public LifecycleLog(int index) {
        this.index = index;
    }

    /**
     * Only index 0 yields a String. Every other index, negatives included, yields Unit.INSTANCE,
     * so a caller expecting text must pass 0.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    int tag = JalletiaApp.DEFAULT_FLAG;
                    return "onPause: App in background";
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
