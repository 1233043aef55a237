/*
 * Captures the twenty-seven arguments of AppTextField, among them a TextFieldValue, its change
 * callback, several composable slots, keyboard settings and style holders, plus four changed
 * masks, and replays the call with a given Composer. invoke normalizes flagsB with bit 0 set, then
 * flagsC and flagsD, through updateChangedFlags, and passes flagsH unchanged as the final
 * argument. The result is always Unit.
 */
package app.ui3;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Re-invokes AppTextField with the captured arguments. flagsR, flagsS and flagsT
 * are forwarded as ordinary arguments after interaction and are never run through
 * updateChangedFlags.
 */
public final class SwitchContentInvoker implements Function2 {

	public final Alignment.Vertical style;
	/**
	 * source is a TextFieldValue, and onCheckedChange is the Function1 paired with it in
	 * AppTextField's second slot.
	 */
	public final TextFieldValue source;
	public final Function1 onCheckedChange;
	public final Modifier modifier;
	public final boolean enabled;
	public final boolean readOnly;
	public final AppTextFieldTextStyles colors;
	/**
	 * thumb, track, icon, label, supporting and trailing are six Function2 slots passed in exactly
	 * this order; a swap compiles but moves content between slots.
	 */
	public final Function2 thumb;
	public final Function2 track;
	public final Function2 icon;
	public final Function2 label;
	public final Function2 supporting;
	public final Function2 trailing;
	public final boolean checked;
	/**
	 * textStyle holds a VisualTransformation, shape holds KeyboardOptions and border holds
	 * KeyboardActions; the field names do not describe the types they hold.
	 */
	public final VisualTransformation textStyle;
	public final KeyboardOptions shape;
	public final KeyboardActions border;
	/**
	 * interaction is a boolean, while layout holds the MutableInteractionSource.
	 */
	public final boolean interaction;
	public final MutableInteractionSource layout;
	/**
	 * typography is a Shape and font holds the TextFieldColors, while size and weight hold the
	 * padding and thickness holders.
	 */
	public final Shape typography;
	public final TextFieldColors font;
	public final AppTextFieldPaddings size;
	public final AppTextFieldThickness weight;
	public final Function0 action;
	
	public final int flagsR;
	public final int flagsS;
	public final int flagsT;
	/**
	 * flagsB, flagsC and flagsD are the three changed masks and flagsH is the trailing raw value;
	 * in the constructor they come after action.
	 */
	public final int flagsB;
	public final int flagsC;
	public final int flagsD;
	public final int flagsH;

	public SwitchContentInvoker(TextFieldValue source, Function1 onCheckedChange, Modifier modifier, boolean enabled, boolean readOnly, AppTextFieldTextStyles colors, Function2 thumb, Function2 track, Function2 icon, Function2 label, Function2 supporting, Function2 trailing, boolean checked, VisualTransformation textStyle, KeyboardOptions shape, KeyboardActions border, boolean interaction, int flagsR, int flagsS, int flagsT, MutableInteractionSource layout, Shape typography, TextFieldColors font, AppTextFieldPaddings size, AppTextFieldThickness weight, Alignment.Vertical style, Function0 action, int flagsB, int flagsC, int flagsD, int flagsH) {
		this.source = source;
		this.onCheckedChange = onCheckedChange;
		this.modifier = modifier;
		this.enabled = enabled;
		this.readOnly = readOnly;
		this.colors = colors;
		this.thumb = thumb;
		this.track = track;
		this.icon = icon;
		this.label = label;
		this.supporting = supporting;
		this.trailing = trailing;
		this.checked = checked;
		this.textStyle = textStyle;
		this.shape = shape;
		this.border = border;
		this.interaction = interaction;
		
		this.flagsR = flagsR;
		this.flagsS = flagsS;
		this.flagsT = flagsT;
		this.layout = layout;
		this.typography = typography;
		this.font = font;
		this.size = size;
		this.weight = weight;
		this.style = style;
		this.action = action;
		
		this.flagsB = flagsB;
		this.flagsC = flagsC;
		this.flagsD = flagsD;
		this.flagsH = flagsH;
	}
	
	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		// Bit 0 goes on the first mask only; the later masks are normalized without it.
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1 | flagsB);
		int dirty1 = RecomposeScopeImplKt.updateChangedFlags(flagsC);
		int dirty2 = RecomposeScopeImplKt.updateChangedFlags(flagsD);
		JalletiaTextFieldKt.AppTextField(source, onCheckedChange, modifier, enabled, readOnly, colors, thumb, track, icon, label, supporting, trailing, checked, textStyle, shape, border, interaction, flagsR, flagsS, flagsT, layout, typography, font, size, weight, style, action, composer, dirty, dirty1, dirty2, flagsH);
		return Unit.INSTANCE;
	}
}
