/*
 * Lambda that renders PhotoPreviewKt.PhotoPreview with a stored item list, click callback,
 * modifier, label, enabled and selected states and selected index. It takes the Composer from its
 * first invoke argument.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListRenderer implements Function2 {
	public final List items;
	public final Function0 onClick;
	public final Modifier modifier;
	public final String label;
	public final boolean enabled;
	public final boolean selected;
	public final int selectedIndex;
    public final int changed;
    public final int defaults;

	public ListRenderer(
		final List items,
		final Function0 onClick,
		final Modifier modifier,
		final String label,
		final boolean enabled,
		final boolean selected,
		final int selectedIndex,
		final int changed,
		final int defaults
	) {
		this.items = items;
		this.onClick = onClick;
		this.modifier = modifier;
		this.label = label;
		this.enabled = enabled;
		this.selected = selected;
		this.selectedIndex = selectedIndex;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    // The first argument must be a Composer; any other type throws ClassCastException at this
	    // cast.
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // The stored changed mask gets its lowest bit set, so 8 becomes 9, and is then adjusted by
	    // updateChangedFlags; defaults goes through untouched.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		PhotoPreviewKt.PhotoPreview(
	        items,
	        onClick,
	        modifier,
	        label,
	        enabled,
	        selected,
	        selectedIndex,
			$composer,
			$changed,
			defaults
        );
        return Unit.INSTANCE;
    }
}
