/*
 * Passes 0, 0, 0 to overrideActivityTransition; it differs from ActivityTransitionEnter only in
 * the first argument, which there is 1.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.ActivityResultLauncherActivity;

public final class ActivityTransitionNone {
    public static void applyNoTransition(ActivityResultLauncherActivity activityResultLauncherActivity) {
        activityResultLauncherActivity.overrideActivityTransition(0, 0, 0);
    }
}
