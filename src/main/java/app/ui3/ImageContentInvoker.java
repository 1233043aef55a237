/*
 * Replays ImageWidgets.drawImageWithPlaceholder with a captured painter object, modifier,
 * description, content scale and fallback Painter. invoke normalizes flagsF with bit 0 set via
 * updateChangedFlags and passes flagsG unchanged as the final argument.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.ContentScale;

public final class ImageContentInvoker implements Function2 {

	public final Modifier modifier;
	/**
	 * painter is held as a plain Object and forwarded without any cast here.
	 */
	public final Object painter;
	public final String description;
	/**
	 * alignment holds a ContentScale and scale holds a Painter; they are passed in that order.
	 */
	public final ContentScale alignment;
	public final Painter scale;
	public final int flagsF;
	public final int flagsG;

	public ImageContentInvoker(Object painter, Modifier modifier, String description, ContentScale alignment, Painter scale, int flagsF, int flagsG) {
		this.painter = painter;
		this.modifier = modifier;
		this.description = description;
		this.alignment = alignment;
		this.scale = scale;
		this.flagsF = flagsF;
		this.flagsG = flagsG;
	}
	
	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1 | flagsF);
		ImageWidgets.INSTANCE.drawImageWithPlaceholder(painter, modifier, description, alignment, scale, composer, dirty, flagsG);
		return Unit.INSTANCE;
	}
}
