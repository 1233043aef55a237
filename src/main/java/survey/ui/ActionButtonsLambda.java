/*
 * Restart lambda that calls SurveyCompletedContent again with its captured primary and secondary
 * callbacks, its modifier and the composer it is given. It follows the Function2 form (composer,
 * changed) that Compose uses to restart a composable.
 */
package survey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsLambda implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Modifier modifier;
    public final int changedFlags;

    public ActionButtonsLambda(final Function0 onPrimary, final Function0 onSecondary, final Modifier modifier, final int n) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.changedFlags = n;
    }

    /**
     * The changed argument is only unboxed. The flags passed on come from the captured
     * changedFlags, with the lowest bit set by OR-ing in 1 before updateChangedFlags adjusts them.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        surveyscreens.SurveyScreensKt.SurveyCompletedContent(this.onPrimary, this.onSecondary, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
