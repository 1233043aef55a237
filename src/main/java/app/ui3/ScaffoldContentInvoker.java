/*
 * Replays PagerIndicators.draw with a captured pager model, modifier, an int, a colors binding and
 * four long color values. The changed value is the fixed 12804145 run through updateChangedFlags,
 * so every instance reports the same mask.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pager.PagerModel;

public final class ScaffoldContentInvoker implements Function2 {

	public final long borderColor;
	public final long contentColor;
	public final long endColor;
	public final PagerModel stateHolder;
	public final Modifier modifier;

	public final int flags;
	public final CircularsBinding colors;
	public final long startColor;
	
	public ScaffoldContentInvoker(PagerModel stateHolder, Modifier modifier, int flags, CircularsBinding colors, long startColor, long endColor, long borderColor, long contentColor, int dummy1) {
		this.stateHolder = stateHolder;
		this.modifier = modifier;
		this.flags = flags;
		this.colors = colors;
		// The four colors are stored and forwarded in the order start, end, border, content; the
		// field declaration order differs, which has no effect.
		this.startColor = startColor;
		this.endColor = endColor;
		this.borderColor = borderColor;
		this.contentColor = contentColor;
	}
	
	public Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		int changed = RecomposeScopeImplKt.updateChangedFlags(12804145);
		PagerIndicators.draw(stateHolder, modifier, flags, colors, startColor, endColor, borderColor, contentColor, composer, changed);
		return Unit.INSTANCE;
	}
}
