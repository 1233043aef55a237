package app.navigation.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that calls the screen's {@code SurveyTabs} with the nav controller.
 */
public final class ScreenContentLambda implements Function2 {
    public final QuestionnaireFragment screen;
    public final x6.n0_2 navController;

    public ScreenContentLambda(QuestionnaireFragment screen, x6.n0_2 navController, int changedFlags) {
        this.screen = screen;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The constructor's changedFlags is dropped and a fixed h2_2.a(1) is sent. A null changed
        // argument throws first.
        this.screen.SurveyTabs(this.navController, (Composer) composer, h2_2.a(1));
        return Unit.INSTANCE;
    }
}
