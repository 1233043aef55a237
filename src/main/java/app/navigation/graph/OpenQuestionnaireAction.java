package app.navigation.graph;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.ui.components.QuestionnaireFormContent;

import surveys.QuestionnaireFragment;
import surveys.SurveysRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

/**
 * Switches the form content to the questionnaire, then navigates to the list route (unless it is
 * already there) when opened from a notification, or hands the nav controller to
 * {@code onNavigationChanged} otherwise.
 */
public final class OpenQuestionnaireAction implements Function0 {
    public final QuestionnaireFragment screen;
    public final NavHostController navController;

    public OpenQuestionnaireAction(QuestionnaireFragment screen, NavHostController navController) {
        this.screen = screen;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        ((MutableState) this.screen.formContent).setValue(QuestionnaireFormContent.QUESTIONNAIRE);
        // Form content switches before the branch, so it changes even when navigation is skipped.
        if (this.screen.fromNotification) {
            SurveysRoute questionList = SurveysRoute.INSTANCE;
            // Skipped when the list route is already there, so repeated calls don't navigate to it
            // again.
            if (!this.navController.popBackStack(questionList, false)) {
                this.navController.navigate(questionList);
            }
        } else {
            // Outside the notification path, the list route is not forced.
            this.screen.onNavigationChanged(this.navController);
        }
        return Unit.INSTANCE;
    }
}
