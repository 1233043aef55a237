package app.navigation.graph;

import androidx.compose.runtime.k3_2;

import com.jalletia.one.ui.components.QuestionnaireFormContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Switches the form content to the questionnaire and hands the nav controller to
 * {@code onNavigationChanged}.
 */
public final class OpenQuestionnaireFormAction implements Function0 {
    public final QuestionnaireFragment screen;
    public final x6.n0_2 navController;

    public OpenQuestionnaireFormAction(QuestionnaireFragment screen, x6.n0_2 navController) {
        this.screen = screen;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        ((k3_2) this.screen.formContent).setValue(QuestionnaireFormContent.QUESTIONNAIRE);
        // Unlike OpenQuestionnaireAction, the notification flag is not checked here. This always
        // hands off after switching the content.
        this.screen.onNavigationChanged(this.navController);
        return Unit.INSTANCE;
    }
}
