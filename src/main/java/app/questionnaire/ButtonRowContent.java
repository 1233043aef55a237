/*
 * Restart lambda for CalnoLorScaffold. It holds every argument of one call and replays them when
 * the composer asks to run that scope again.
 */
package app.questionnaire;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import runtime.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CalnoLorScaffold with the captured slots, sizes, insets and content. Only the
 * Composer comes from the caller, and the integer argument must be a non-null Integer.
 */
public final class ButtonRowContent implements Function2 {
    public final Modifier $modifier;
    public final Function2 $leftChildren;
    public final Function2 $middleContent;
    public final Function2 $rightContent;
    public final long $micro;
    public final long $small;
    public final WindowInsets $insets;
    public final ComposableLambda $content;
    /**
     * These are the caller's change flags. On each replay, invoke sets their lowest bit before
     * passing them through updateChangedFlags.
     */
    public final int $$changed;
    /**
     * The default mask is passed through unchanged on every replay, so each replay uses the same
     * default settings as the first call.
     */
    public final int $$default;

    public ButtonRowContent(Modifier modifier, Function2 leftChildren, Function2 middleContent, Function2 rightContent, long micro, long small, WindowInsets insets, ComposableLambda content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$leftChildren = leftChildren;
        this.$middleContent = middleContent;
        this.$rightContent = rightContent;
        this.$micro = micro;
        this.$small = small;
        this.$insets = insets;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // The argument order must match CalnoLorScaffold's parameter list exactly. The three
        // Function2 slots share a type, and so do micro and small, so swapping either group still
        // compiles.
        CalnoLorScaffold.CalnoLorScaffold(this.$modifier, this.$leftChildren, this.$middleContent, this.$rightContent, this.$micro, this.$small, this.$insets, this.$content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
