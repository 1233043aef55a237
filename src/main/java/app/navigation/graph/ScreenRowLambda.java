package app.navigation.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import surveys.ErrorRoute;
import surveys.QuestionnaireFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

/**
 * Composable content that calls the screen's {@code ErrorDialog} with the nav controller and the
 * route.
 */
public final class ScreenRowLambda implements Function2 {
    public final QuestionnaireFragment screen;
    public final NavHostController navController;
    public final ErrorRoute route;

    public ScreenRowLambda(QuestionnaireFragment screen, NavHostController navController, ErrorRoute route,
                           int changedFlags) {
        this.screen = screen;
        this.navController = navController;
        this.route = route;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The route goes through unchanged. The constructor's changedFlags is ignored in favour of
        // a fixed RecomposeScopeImplKt.updateChangedFlags(1), and a null changed throws first.
        this.screen.ErrorDialog(this.navController, this.route, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
