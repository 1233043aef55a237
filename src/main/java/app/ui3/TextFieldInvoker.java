/*
 * Replays ComponentDefaults.ActionDialog with a captured change callback, modifier, content slot,
 * strings, text appearances, a timeout, dialog buttons and style, padding and insets values, and a
 * content lambda. invoke normalizes flagsQ with bit 0 set through updateChangedFlags and passes
 * flagsR unchanged.
 */
package app.ui3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import insets.LayoutInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ContentLambda;
import material.TextAppearance;

public final class TextFieldInvoker implements Function2 {

	public final AlertDialogButtons keyboard;
	public final String hint;
	public final AlertDialogStyle visual;
	public final PaddingValues paddingStart;
	public final PaddingValues paddingEnd;
	public final Function1 onValueChange;
	/**
	 * timeout is a long forwarded to ActionDialog's eighth slot, between leading and hint.
	 */
	public final long timeout;
	public final Function2 content;
	public final Modifier modifier;
	
	public final String value;
	public final TextAppearance label;
	public final String placeholder;
	public final TextAppearance leading;
	public final TextAppearance trailing;
	public final LayoutInsets textStyle;
	public final ContentLambda lambda;

	public final int flagsQ;
	public final int flagsR;

	public TextFieldInvoker(Function1 onValueChange, Modifier modifier, Function2 content, String value, TextAppearance label, String placeholder, TextAppearance leading, long timeout, String hint, TextAppearance trailing, AlertDialogButtons keyboard, AlertDialogStyle colors, PaddingValues visual, PaddingValues paddingStart, LayoutInsets paddingEnd, ContentLambda lambda, int flagsQ, int flagsR) {
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.content = content;
		this.value = value;
		this.label = label;
		this.placeholder = placeholder;
		this.leading = leading;
		this.hint = hint;
		this.keyboard = keyboard;
		// Several fields receive the next parameter over: visual takes colors, paddingStart takes
		// visual, paddingEnd takes paddingStart, and textStyle takes the LayoutInsets paddingEnd,
		// so go by position when editing.
		this.visual = colors;
		this.paddingStart = visual;
		this.paddingEnd = paddingStart;
		this.textStyle = paddingEnd;
		this.lambda = lambda;
		
		this.timeout = timeout;
		this.trailing = trailing;

		this.flagsQ = flagsQ;
		this.flagsR = flagsR;
	}

	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1 | flagsQ);
		// Arguments follow the constructor's parameter order rather than the field declaration
		// order, so each value reaches the same ActionDialog slot it was given in.
		ComponentDefaults.ActionDialog(onValueChange, modifier, content, value, label, placeholder, leading, timeout, hint, trailing, keyboard, visual, paddingStart, paddingEnd, textStyle, lambda, composer, dirty, flagsR);
		return Unit.INSTANCE;
	}
}
