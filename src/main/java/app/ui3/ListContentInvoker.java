/*
 * Replays ItemPickerKt.ItemPicker with captured items, selection, callbacks and supporting
 * content, using the fixed changed value 114819073 normalized through updateChangedFlags and 0 as
 * the final argument. Field names differ from constructor names: onDismiss holds onSelect, enabled
 * holds invalid, onLongPress holds onLabelClick, and onValueChange holds onHelperClick.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import survey.ui.SurveyComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ListContentInvoker implements Function2 {

	public final Function1 onValueChange;
	public final Modifier modifier;
	
	public final List items;
	public final Object selected;
	public final Function1 onLongPress;
	public final Function1 onDismiss;
	public final boolean enabled;
	public final ComposableLambda shape;

	public ListContentInvoker(List items, Object selectedId, Function1 onSelect, Modifier modifier, boolean invalid, Function1 onLabelClick, Function1 onHelperClick, ComposableLambda supportingContent, int dummy) {
		ComposableLambda surveyTitleContent = SurveyComposables.surveyTitleContent;
		this.items = items;
		this.selected = selectedId;
		this.onDismiss = onSelect;
		this.modifier = modifier;
		this.enabled = invalid;
		this.onLongPress = onLabelClick;
		this.onValueChange = onHelperClick;
		this.shape = supportingContent;
	}

	public final Object invoke(Object objectA, Object objectB) {
		ComposableLambda surveyTitleContent = SurveyComposables.surveyTitleContent;
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		int dirty = RecomposeScopeImplKt.updateChangedFlags(114819073);
		// The stored ComposableLambda is cast to Function5 for ItemPicker; Compose's
		// ComposableLambda implements the FunctionN interfaces, so the cast succeeds.
		ItemPickerKt.ItemPicker(items, selected, onDismiss, modifier, enabled, onLongPress, onValueChange, (Function5) shape, composer, dirty, 0);
		return Unit.INSTANCE;
	}
}
