/*
 * Lambda that re-renders TagChips.TagRow from a stored collection of items, a text style and two
 * colour values each time Compose invokes it with a Composer.
 */
package app.questionnaire;

import java.util.Collection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class CollectionRenderer implements Function2 {
	public final Collection items;
	public final TextStyle style;
	/**
	 * Colours are kept as raw long values and passed through unchanged.
	 */
	public final long tagColor;
	public final long textColor;

	public CollectionRenderer(
		final Collection items,
		final TextStyle style,
		final long tagColor,
		final long textColor,
		final int changed
	) {
		this.items = items;
		this.style = style;
		this.tagColor = tagColor;
		this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // Uses the fixed value 49 as the flag mask, run through updateChangedFlags.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
		TagChips.TagRow(
	        items,
	        style,
	        tagColor,
	        textColor,
			$composer,
			$changed
        );
        return Unit.INSTANCE;
    }
}
