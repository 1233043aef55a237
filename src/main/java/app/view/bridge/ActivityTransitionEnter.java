/*
 * Passes 1, 0, 0 to overrideActivityTransition on the given activity; ActivityTransitionNone
 * differs only in the first argument.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.ActivityResultLauncherActivity;

public final class ActivityTransitionEnter {
    public static void applyEnterTransition(ActivityResultLauncherActivity activityResultLauncherActivity) {
        activityResultLauncherActivity.overrideActivityTransition(1, 0, 0);
    }
}
