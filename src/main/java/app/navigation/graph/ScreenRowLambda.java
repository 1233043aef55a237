package app.navigation.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that calls the screen's {@code ErrorDialog} with the nav controller and the
 * route.
 */
public final class ScreenRowLambda implements Function2 {
    public final QuestionnaireFragment screen;
    public final x6.n0_2 navController;
    public final ServerErrorDialogRoute route;

    public ScreenRowLambda(QuestionnaireFragment screen, x6.n0_2 navController, ServerErrorDialogRoute route,
                           int changedFlags) {
        this.screen = screen;
        this.navController = navController;
        this.route = route;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The route goes through unchanged. The constructor's changedFlags is ignored in favour of
        // a fixed h2_2.a(1), and a null changed throws first.
        this.screen.ErrorDialog(this.navController, this.route, (Composer) composer, h2_2.a(1));
        return Unit.INSTANCE;
    }
}
