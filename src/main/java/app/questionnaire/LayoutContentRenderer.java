/*
 * Lambda for HeaderScaffoldComponents.ScreenWithHeader. It captures the modifier, window insets,
 * background colour, header and content lambdas and the flag masks, and on each invoke repeats the
 * call with the supplied Composer.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.layout.WindowInsets;

public final class LayoutContentRenderer implements Function2 {
	public final Modifier modifier;
	/**
	 * A WindowInsets value despite the name, passed as ScreenWithHeader's second argument.
	 */
	public final WindowInsets padding;
	public final long backgroundColor;
	public final ComposableLambdaImpl header;
	public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

	public LayoutContentRenderer(
		final Modifier modifier,
		final WindowInsets padding,
		final long backgroundColor,
		final ComposableLambdaImpl header,
		final ComposableLambdaImpl content,
		final int changed,
		final int defaults
	) {
		this.modifier = modifier;
		this.padding = padding;
		this.backgroundColor = backgroundColor;
		this.header = header;
		this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // Forces the lowest flag bit on, so 2 becomes 3 and an odd value stays the same, before
	    // updateChangedFlags; defaults is forwarded unmodified.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		HeaderScaffoldComponents.ScreenWithHeader(
	        modifier,
	        padding,
	        backgroundColor,
	        header,
	        content,
			$composer,
			$changed,
			defaults
        );
        return Unit.INSTANCE;
    }
}
