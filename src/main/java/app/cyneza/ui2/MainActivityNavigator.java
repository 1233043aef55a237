package app.cyneza.ui2;

import com.jalletia.one.view.activity.IntegerIgnoringAction;
import com.jalletia.one.view.activity.MainActivity;

/**
 * Holds no state; each call sends a new action.
 */
public final class MainActivityNavigator {

    public static void navigate(MainActivity activity) {
        // A fresh IntegerIgnoringAction is built on every call.
        activity.performAction(new IntegerIgnoringAction());
    }
}
