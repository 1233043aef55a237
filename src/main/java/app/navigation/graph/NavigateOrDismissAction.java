/*
 * Runs the questionnaire screen's leave step, picking the path from fromNotification as it stands
 * when invoke runs.
 */
package app.navigation.graph;

import com.jalletia.one.view.activity.MainActivity;

import surveys.QuestionnaireFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

/**
 * When opened from a notification, resets the main activity's navigation; otherwise hands the
 * nav controller to {@code onNavigationChanged}.
 */
public final class NavigateOrDismissAction implements Function0 {
    public final QuestionnaireFragment screen;
    public final NavHostController navController;

    public NavigateOrDismissAction(QuestionnaireFragment screen, NavHostController navController) {
        this.screen = screen;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // The notification path resets navigation through the main activity's navigateBackTo(null)
        // and skips the nav controller; a null activity makes the call do nothing.
        if (this.screen.fromNotification) {
            MainActivity activity = this.screen.getMainActivity();
            if (activity != null) activity.navigateBackTo(null);
        } else {
            this.screen.onNavigationChanged(this.navController);
        }
        // Returns Unit because the Kotlin Function0 contract needs an object result.
        return Unit.INSTANCE;
    }
}
