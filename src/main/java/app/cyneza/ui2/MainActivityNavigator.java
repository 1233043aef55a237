/*
 * Shows the main activity's no-connection snackbar. navigate passes a new IntegerIgnoringAction to
 * showNoConnectionSnackbar, and every other static method delegates to navigate unchanged. As a
 * result, all seven entry points behave the same.
 */
package app.cyneza.ui2;

import app.inject.IntegerIgnoringAction;
import com.jalletia.one.view.activity.MainActivity;

public final class MainActivityNavigator {

    public static void navigate(MainActivity activity) {
        // A new action object is created on every call; nothing is cached between calls.
        activity.showNoConnectionSnackbar(new IntegerIgnoringAction());
    }

    // The names the connection-failure callers use for the same call.
    public static void showConnectionFailure(MainActivity activity) {
        navigate(activity);
    }

    public static void handleConnectionFailure(MainActivity activity) {
        navigate(activity);
    }

    public static void showConnectionError(MainActivity activity) {
        navigate(activity);
    }

    public static void noInternetAccess(MainActivity activity) {
        navigate(activity);
    }

    public static void showNoConnection(MainActivity activity) {
        navigate(activity);
    }

    public static void showNoNetwork(MainActivity activity) {
        navigate(activity);
    }
}
