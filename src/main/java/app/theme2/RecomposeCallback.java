/*
 * Two-argument function of a Composer and an Integer that re-runs AppTheme with the values
 * captured when it was created.
 */
package app.theme2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Calls AppTheme with the captured state, enabled flag and content on every invocation.
 */
public final class RecomposeCallback implements Function2 {
    public final ThemeProvider state;
    public final boolean enabled;
    public final ComposableLambda content;

    /**
     * The int parameter is neither stored nor used.
     */
    public RecomposeCallback(ThemeProvider themeProvider, boolean z, ComposableLambda composableLambda, int i) {
        this.state = themeProvider;
        this.enabled = z;
        this.content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer and null-checked. A null or non-Integer
        // value throws before AppTheme runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from a fixed value passed through updateChangedFlags, not from
        // the second argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(3073);
        AppThemeKt.AppTheme(this.state, this.enabled, (Function2) this.content, composer, i, 0);
        return Unit.INSTANCE;
    }
}
