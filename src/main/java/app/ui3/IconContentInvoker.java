package app.ui3;

import alignment.Alignments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import graphics.SpacingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scale.TextHolder;
import vector.PainterSource;

/**
 * Re-invokes ImageWidgets.drawAnimatedVector with the captured icon and styling arguments.
 */
public final class IconContentInvoker implements Function2 {

	public final PainterSource icon;
	public final boolean enabled;
	public final Modifier modifier;
	public final Alignments colors;
	public final TextHolder interaction;
	public final float size;
	public final SpacingHolder shape;

	/**
	 * The trailing int is never stored.
	 */
	public IconContentInvoker(PainterSource icon, boolean enabled, Modifier modifier, Alignments colors, TextHolder interaction, float size, SpacingHolder shape, int dummy1) {
		this.icon = icon;
		this.enabled = enabled;
		this.modifier = modifier;
		this.colors = colors;
		this.interaction = interaction;
		this.size = size;
		this.shape = shape;
	}

	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		// The mask comes from a fixed constant, the same one LayoutContentInvoker uses, and the
		// caller's int is ignored.
		int dirty = RecomposeScopeImplKt.updateChangedFlags(385);
		ImageWidgets.drawAnimatedVector(icon, enabled, modifier, colors, interaction, size, shape, composer, dirty);
		return Unit.INSTANCE;
	}
}
