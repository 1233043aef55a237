/*
 * Replays RadioButtons.RadioButton with captured enabled state, click action, modifier, selection,
 * colors, interaction pair, three floats and a shape holder. invoke normalizes flagsK with bit 0
 * set through updateChangedFlags and forwards flagsL unchanged as the last argument.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shaping.ShapeHolder;

public final class SliderContentInvoker implements Function2 {

	public final HostActivity colors;
	public final BorderContentPair interaction;
	/**
	 * minValue, maxValue and step reach RadioButton as given, with no range check here.
	 */
	public final float minValue;
	public final float maxValue;
	public final float step;
	public final ShapeHolder shape;
	public final boolean selected;
	/**
	 * onClick is a no-argument Function0 that this class only stores and forwards.
	 */
	public final Function0 onClick;
	public final Modifier modifier;
	public final boolean enabled;
	
	public final int flagsK;
	public final int flagsL;

	public SliderContentInvoker(boolean enabled, Function0 onClick, Modifier modifier, boolean selected, HostActivity colors, BorderContentPair interaction, float minValue, float maxValue, float step, ShapeHolder shape, int flagsK, int flagsL) {
		this.enabled = enabled;
		this.onClick = onClick;
		this.modifier = modifier;
		this.selected = selected;
		this.colors = colors;
		this.interaction = interaction;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.step = step;
		this.shape = shape;
		
		this.flagsK = flagsK;
		this.flagsL = flagsL;
	}

	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		// Bit 0 is set on the first mask only.
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1 | flagsK);
		RadioButtons.RadioButton(enabled, onClick, modifier, selected, colors, interaction, minValue, maxValue, step, shape, composer, dirty, flagsL);
		return Unit.INSTANCE;
	}
}
