/*
 * Returns one of three values from invoke(), picked by the index fixed in the constructor: index 0
 * gives the start-up banner string, index 1 gives Unit.INSTANCE, and any other index gives the
 * resume text.
 */
package app.di;

import com.jalletia.one.JalletiaApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the start-up banner (index 0), {@link Unit} (index 1) or the resume log message.
 */
public final class StartupLog implements Function0 {

    public final int index;

    public StartupLog(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    int tag = JalletiaApp.DEFAULT_FLAG;
                    return "========================================================================== APP STARTED ==========================================================================";
                }
            case 1:
                return Unit.INSTANCE;
            // Reached for any index besides 0 and 1, negatives included, so a wrong index yields
            // the resume text with no error.
            default:
                return "onResume:";
        }
    }
}
