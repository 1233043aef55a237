package app.navigation.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import surveys.QuestionnaireFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that calls the screen's {@code ContentContainerHost}.
 */
public final class ScreenBodyLambda implements Function2 {
    public final QuestionnaireFragment screen;

    public ScreenBodyLambda(QuestionnaireFragment screen, int changedFlags) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The constructor's changedFlags is ignored and a fixed RecomposeScopeImplKt.updateChangedFlags(1) is sent. A null changed
        // argument throws before the call.
        this.screen.ContentContainerHost((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
