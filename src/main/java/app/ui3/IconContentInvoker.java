/*
 * Replays ImageWidgets.drawAnimatedVector with a captured animated vector, enabled flag, modifier,
 * alignment, content scale, size and color filter. Each invoke uses a fixed changed value, 385,
 * normalized through updateChangedFlags, instead of a mask stored in the object.
 */
package app.ui3;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.animation.graphics.vector.AnimatedImageVector;

public final class IconContentInvoker implements Function2 {

	public final AnimatedImageVector icon;
	public final boolean enabled;
	public final Modifier modifier;
	/**
	 * colors holds an Alignment, interaction a ContentScale and shape a ColorFilter; they are
	 * forwarded in that order.
	 */
	public final Alignment colors;
	public final ContentScale interaction;
	public final float size;
	public final ColorFilter shape;

	public IconContentInvoker(AnimatedImageVector icon, boolean enabled, Modifier modifier, Alignment colors, ContentScale interaction, float size, ColorFilter shape, int dummy1) {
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
		// The constant does not depend on the constructor arguments, so every replay passes the
		// same mask.
		int dirty = RecomposeScopeImplKt.updateChangedFlags(385);
		ImageWidgets.INSTANCE.drawAnimatedVector(icon, enabled, modifier, colors, interaction, size, shape, composer, dirty);
		return Unit.INSTANCE;
	}
}
