package app.questionnaire;

import java.util.Collection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the TagRow arguments; the items collection is stored by reference, so later changes to
 * it appear on the next call.
 */
public final class CollectionRenderer implements Function2 {
	public final Collection items;
	public final a4.h0_2 style;
	public final long tagColor;
	public final long textColor;

	public CollectionRenderer(
		final Collection items,
		final a4.h0_2 style,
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
	    // Passes the constant 49 as flags on every call.
	    final int $changed = androidx.compose.runtime.h2_2.a(49);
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
