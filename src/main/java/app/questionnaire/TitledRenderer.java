/*
 * Lambda that renders one TagChips.INSTANCE.TagChip from a stored title, modifier, text style and
 * tag and text colours. CollectionRenderer draws a whole row through TagChips.TagRow instead.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class TitledRenderer implements Function2 {
	public final String title;
	public final Modifier modifier;
	public final TextStyle style;
	public final long tagColor;
	public final long textColor;
    /**
     * The creating call's flag mask; invoke ORs in the lowest bit, so 0 becomes 1 and 1 stays 1.
     */
    public final int changed;
    /**
     * Forwarded unmodified as TagChip's last argument.
     */
    public final int defaults;

	public TitledRenderer(
		final String title,
		final Modifier modifier,
		final TextStyle style,
		final long tagColor,
		final long textColor,
		final int changed,
		final int defaults
	) {
		this.title = title;
		this.modifier = modifier;
		this.style = style;
		this.tagColor = tagColor;
		this.textColor = textColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    // The first invoke argument must be a Composer.
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		TagChips.INSTANCE.TagChip(
	        title,
	        modifier,
	        style,
	        tagColor,
	        textColor,
			$composer,
			$changed,
			defaults
        );
        return Unit.INSTANCE;
    }
}
