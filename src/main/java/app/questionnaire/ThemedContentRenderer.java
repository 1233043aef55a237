/*
 * Lambda that draws SnackbarComponents.SnackbarHost from a stored modifier, PageActions, two
 * colour longs, a ColorHolder and padding. It gets the Composer from its first invoke argument.
 */
package app.questionnaire;

import material.PageActions;

import theme.ColorHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class ThemedContentRenderer implements Function2 {
	public final Modifier modifier;
	public final PageActions pageActions;
	/**
	 * Colour values kept as raw longs and passed through without conversion.
	 */
	public final long contentColor;
	public final long containerColor;
	public final ColorHolder colors;
	public final PaddingValues padding;
    /**
     * Stored defaults mask, forwarded unchanged as SnackbarHost's final argument.
     */
    public final int defaults;

	public ThemedContentRenderer(
		final Modifier modifier,
		final PageActions pageActions,
		final long contentColor,
		final long containerColor,
		final ColorHolder colors,
		final PaddingValues padding,
		final int changed,
		final int defaults
	) {
		this.modifier = modifier;
		this.pageActions = pageActions;
		this.contentColor = contentColor;
		this.containerColor = containerColor;
		this.colors = colors;
		this.padding = padding;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // The flag mask is the fixed value 49 after updateChangedFlags.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
		SnackbarComponents.SnackbarHost(
	        modifier,
	        pageActions,
	        contentColor,
	        containerColor,
	        colors,
	        padding,
			$composer,
			$changed,
			defaults
        );
        // Returns Unit as the Function2 result.
        return Unit.INSTANCE;
    }
}
