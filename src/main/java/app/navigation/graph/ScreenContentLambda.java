package app.navigation.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import surveys.QuestionnaireFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

/**
 * Composable content that calls the screen's {@code SurveysScreen} with the nav controller.
 */
public final class ScreenContentLambda implements Function2 {
    public final QuestionnaireFragment screen;
    public final NavHostController navController;

    public ScreenContentLambda(QuestionnaireFragment screen, NavHostController navController, int changedFlags) {
        this.screen = screen;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The constructor's changedFlags is dropped and a fixed RecomposeScopeImplKt.updateChangedFlags(1) is sent. A null changed
        // argument throws first.
        this.screen.SurveysScreen(this.navController, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
