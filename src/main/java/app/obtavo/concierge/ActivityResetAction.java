/*
 * Wraps a MainActivity in a no-argument Kotlin function that asks it to navigate back and returns
 * Unit.
 */
package app.obtavo.concierge;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityResetAction implements Function0 {
    public final MainActivity activity;
    public final int switching_field;

    public ActivityResetAction(MainActivity mainActivity, int i) {
        this.switching_field = i;
        this.activity = mainActivity;
    }

    /**
     * Each call performs exactly one navigateBack, so invoking the same instance twice navigates
     * back twice.
     */
    public final Object invoke() {
        // Both branches navigate the activity back, so switching_field has no effect on
        // the result.
        switch (this.switching_field) {
            case 0: {
                MainActivity mainActivity = this.activity;
                int state = BaseActivity.actionState;
                // navigateBack receives null as its argument. The return value is the Unit object,
                // because Function0 must return an Object.
                mainActivity.navigateBack(null);
                return Unit.INSTANCE;
            }
            default: {
                MainActivity mainActivity3 = this.activity;
                int state = BaseActivity.actionState;
                mainActivity3.navigateBack(null);
                return Unit.INSTANCE;
            }
        }
    }
}
