/*
 * Lambda that draws AppBarComponents.TopBar from stored arguments: the modifier, scroll behaviour,
 * navigation callback, title, navigation icon and actions. Compose supplies the Composer at invoke
 * time, while the changed and defaults masks captured at construction go with the call.
 */
package app.questionnaire;

import androidx.compose.material3.TopAppBarScrollBehavior;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContentRenderer implements Function2 {
	public final Modifier modifier;
	/**
	 * Holds a TopAppBarScrollBehavior, forwarded as TopBar's second argument.
	 */
	public final TopAppBarScrollBehavior state;
	public final Function0 onNavigate;
	public final ComposableLambdaImpl title;
	public final Function2 navigationIcon;
	public final Function3 actions;
    public final int changed;
    public final int defaults;

	public ContentRenderer(
		final Modifier modifier,
		final TopAppBarScrollBehavior state,
		final Function0 onNavigate,
		final ComposableLambdaImpl title,
		final Function2 navigationIcon,
		final Function3 actions,
		final int changed,
		final int defaults
	) {
		this.modifier = modifier;
		this.state = state;
		this.onNavigate = onNavigate;
		this.title = title;
		this.navigationIcon = navigationIcon;
		this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // Sets the lowest bit of the stored mask, so 0 becomes 1 and 4 becomes 5, then lets
	    // updateChangedFlags adjust it; defaults is passed through as is.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		AppBarComponents.TopBar(
	        modifier,
	        state,
	        onNavigate,
	        (Function2) title,
	        navigationIcon,
	        actions,
			$composer,
			$changed,
			defaults
        );
        return Unit.INSTANCE;
    }
}
