/*
 * Switches the questionnaire screen's form content to the questionnaire view, then lets the screen
 * react to the navigation change through its nav controller.
 */
package app.navigation.graph;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.ui.components.QuestionnaireFormContent;

import surveys.QuestionnaireFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

/**
 * Switches the form content to the questionnaire and hands the nav controller to
 * {@code onNavigationChanged}.
 */
public final class OpenQuestionnaireFormAction implements Function0 {
    public final QuestionnaireFragment screen;
    public final NavHostController navController;

    public OpenQuestionnaireFormAction(QuestionnaireFragment screen, NavHostController navController) {
        this.screen = screen;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        ((MutableState) this.screen.formContent).setValue(QuestionnaireFormContent.QUESTIONNAIRE);
        // The form content is set before this call, so onNavigationChanged already sees
        // QUESTIONNAIRE; both steps run on every invoke, with no notification check.
        this.screen.onNavigationChanged(this.navController);
        return Unit.INSTANCE;
    }
}
