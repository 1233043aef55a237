package app.di;

import com.jalletia.one.JalletiaApp;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the separator line logged when the app pauses.
 */
public final class OnPauseLog implements Function0 {

    /**
     * Returns the same separator string on every call; the result never depends on input or state.
     */
    @Override
    public final Object invoke() {
        int tag = JalletiaApp.DEFAULT_FLAG;

        return "onPause: ================================================================";
    }
}
