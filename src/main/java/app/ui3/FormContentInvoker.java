/*
 * Holds the full argument list of FormTextFields.DropdownMenu, twenty-six values plus four changed
 * masks, and replays that call when invoked with a Composer. invoke recomputes three masks from
 * flagsA, flagsB and flagsC via updateChangedFlags, passes flagsD unchanged, and forwards the
 * captured values in the order they were given to the constructor. The result is always Unit, and
 * nothing is stored back into this object.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import graphics.ColorHolder;

import java.util.List;

import keyboard.ActivityComponent;
import keyboard.ViewOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import material.TextStyleBuilder;
import textinput.TextSplitter;

public final class FormContentInvoker implements Function2 {

	public final boolean readOnly;
	public final List fields;
	public final Object value;
	public final Function1 onValueChange;
	public final Modifier modifier;
	public final Function5 keyboard;
	public final Function1 onDone;
	public final Function1 onNext;
	public final TextFieldTextStyles leading;
	public final Function2 trailing;
	public final Function2 supporting;
	public final Function2 prefix;
	public final Function2 suffix;
	public final Function2 placeholder;
	public final boolean singleLine;
	public final TextSplitter visualTransform;
	public final ViewOptions interaction;
	public final ActivityComponent textStyle;
	/**
	 * maxLines is a boolean, and minLines and width are ints; they reach DropdownMenu by position,
	 * so each slot's meaning comes from that method's signature, not from these names.
	 */
	public final boolean maxLines;
	public final int minLines;
	public final int width;
	public final ColorHolder padding;
	public final TextStyleBuilder border;
	public final EventViewModel2 colors;
	public final ViewStateHolder shapes;
	public final long timeout;
	
	/**
	 * flagsA, flagsB and flagsC are changed masks normalized on each invoke; flagsD is passed
	 * through raw as the last argument.
	 */
	public final int flagsA;
	public final int flagsB;
	public final int flagsC;
	public final int flagsD;

	public FormContentInvoker(List fields, Object value, Function1 onValueChange, Modifier modifier, Function5 keyboard, Function1 onDone, Function1 onNext, boolean readOnly, TextFieldTextStyles leading, Function2 trailing, Function2 supporting, Function2 prefix, Function2 suffix, Function2 placeholder, boolean singleLine, TextSplitter visualTransform, ViewOptions interaction, ActivityComponent textStyle, boolean maxLines, int minLines, int width, ColorHolder padding, TextStyleBuilder border, EventViewModel2 colors, ViewStateHolder shapes, long timeout, int flagsA, int flagsB, int flagsC, int flagsD) {
		this.fields = fields;
		this.value = value;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.keyboard = keyboard;
		this.onDone = onDone;
		this.onNext = onNext;
		this.readOnly = readOnly;
		this.leading = leading;
		this.trailing = trailing;
		this.supporting = supporting;
		this.prefix = prefix;
		this.suffix = suffix;
		this.placeholder = placeholder;
		this.singleLine = singleLine;
		this.visualTransform = visualTransform;
		this.interaction = interaction;
		this.textStyle = textStyle;
		this.maxLines = maxLines;
		this.minLines = minLines;
		this.width = width;
		this.padding = padding;
		this.border = border;
		this.colors = colors;
		this.shapes = shapes;
		this.timeout = timeout;
		
		this.flagsA = flagsA;
		this.flagsB = flagsB;
		this.flagsC = flagsC;
		this.flagsD = flagsD;
	}
	
	public final Object invoke(Object objectA, Object objectB) {
		// Throws ClassCastException if the first argument is not a Composer or the second is not a
		// Number.
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		// Only the first mask gets bit 0 set before normalization; the other two are normalized as
		// given.
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1 | flagsA);
		int dirty1 = RecomposeScopeImplKt.updateChangedFlags(flagsB);
		int dirty2 = RecomposeScopeImplKt.updateChangedFlags(flagsC);
		// Argument order must match DropdownMenu's parameter list exactly, because many slots
		// share types such as Function1 and Function2, so a swap would still compile.
		FormTextFields.DropdownMenu(fields, value, onValueChange, modifier, keyboard, onDone, onNext, readOnly, leading, trailing, supporting, prefix, suffix, placeholder, singleLine, visualTransform, interaction, textStyle, maxLines, minLines, width, padding, border, colors, shapes, timeout, composer, dirty, dirty1, dirty2, flagsD);
		return Unit.INSTANCE;
	}
}
