/*
 * Closes a dialog-like view: invoke first sets the shared visibility state to false, then passes
 * the captured value to onDismiss and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rx.EventChannel;

public final class DismissAction implements Function0<Unit> {

	public final MutableState visible;
	public final Function1 onDismiss;
	public final Object value;

	public DismissAction(Function1 onDismiss, Object value, MutableState visible) {
		this.onDismiss = onDismiss;
		this.value = value;
		this.visible = visible;
	}

	public Unit invoke() {
		// Unused read of the picker defaults
		EventChannel picker = ItemPickerKt.defaultPicker;
		// Hiding happens before the callback, so onDismiss already observes visible as false.
		visible.setValue(Boolean.FALSE);
		onDismiss.invoke(value);
		return Unit.INSTANCE;
	}
}
