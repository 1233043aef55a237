package app.navigation.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import surveys.QuestionnaireRoute;
import surveys.QuestionnaireFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

/**
 * Composable content that calls the screen's {@code QuestionnaireScreen} with the nav controller
 * and the route.
 */
public final class ListScreenContentLambda implements Function2 {
    public final QuestionnaireFragment screen;
    public final NavHostController navController;
    public final QuestionnaireRoute tabs;

    public ListScreenContentLambda(QuestionnaireFragment screen, NavHostController navController, QuestionnaireRoute tabs,
                                   int changedFlags) {
        this.screen = screen;
        this.navController = navController;
        this.tabs = tabs;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The captured route goes through unchanged. The constructor's changedFlags is ignored and
        // a fixed RecomposeScopeImplKt.updateChangedFlags(1) is sent. A null changed throws before the call.
        this.screen.QuestionnaireScreen(this.navController, this.tabs, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
