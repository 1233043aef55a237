/*
 * Lambda that repeats a SheetDialogs.TitledSheet call. It stores the title, navigation callback,
 * modifier, dismissible flag, line limit, title style, container colour, padding, sheet shape and
 * actions, and on invoke forwards them with the supplied Composer and flag masks.
 */
package app.questionnaire;

import material.DataSource2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;

public final class ToolbarRenderer implements Function2 {
	public final String title;
	public final Function0 onNavigate;
	public final Modifier modifier;
	public final boolean dismissible;
	/**
	 * Line limit passed straight to TitledSheet.
	 */
	public final int maxLines;
	public final TextStyle titleStyle;
	public final long containerColor;
	public final PaddingValues padding;
	/**
	 * A DataSource2 value held under this name and passed as TitledSheet's ninth argument.
	 */
	public final DataSource2 sheetShape;
	/**
	 * Composable actions, passed as the ComposableLambdaImpl type without a cast, unlike the
	 * header and title lambdas in ButtonRenderer and ContentRenderer.
	 */
	public final ComposableLambdaImpl actions;
    public final int changed;
    public final int defaults;

	public ToolbarRenderer(
		final String title,
		final Function0 onNavigate,
		final Modifier modifier,
		final boolean dismissible,
		final int maxLines,
		final TextStyle titleStyle,
		final long containerColor,
		final PaddingValues padding,
		final DataSource2 sheetShape,
		final ComposableLambdaImpl actions,
		final int changed,
		final int defaults
	) {
		this.title = title;
		this.onNavigate = onNavigate;
		this.modifier = modifier;
		this.dismissible = dismissible;
		this.maxLines = maxLines;
		this.titleStyle = titleStyle;
		this.containerColor = containerColor;
		this.padding = padding;
		this.sheetShape = sheetShape;
		this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // The stored mask gains its lowest bit before updateChangedFlags, so 10 becomes 11;
	    // defaults is forwarded untouched.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		SheetDialogs.TitledSheet(
	        title,
	        onNavigate,
	        modifier,
	        dismissible,
	        maxLines,
	        titleStyle,
	        containerColor,
	        padding,
	        sheetShape,
	        actions,
			$composer,
			$changed,
			defaults
        );
        return Unit.INSTANCE;
    }
}
