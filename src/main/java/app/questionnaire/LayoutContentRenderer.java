package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the ScreenWithHeader arguments, including the caller's flags and defaults mask, to
 * replay the call with a new Composer.
 */
public final class LayoutContentRenderer implements Function2 {
	public final Modifier modifier;
	public final androidx.compose.foundation.layout.n2_2 padding;
	public final long backgroundColor;
	public final o2.b_2 header;
	public final o2.b_2 content;
    public final int changed;
    public final int defaults;

	public LayoutContentRenderer(
		final Modifier modifier,
		final androidx.compose.foundation.layout.n2_2 padding,
		final long backgroundColor,
		final o2.b_2 header,
		final o2.b_2 content,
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
	    // Sets the lowest bit of the stored flags before passing them on; for example, a stored 4
	    // gives 5, and odd values stay unchanged.
	    final int $changed = androidx.compose.runtime.h2_2.a(this.changed | 1);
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
