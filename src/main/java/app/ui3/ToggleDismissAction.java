/*
 * Closes a shown element on invoke: sets the shared visibility state to false, then calls
 * onDismiss with the captured value and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleDismissAction implements Function0 {

	public final MutableState visible;
	public final Function1 onDismiss;
	public final Object value;

	public ToggleDismissAction(Function1 onDismiss, Object value, MutableState visible) {
		this.onDismiss = onDismiss;
		this.value = value;
		this.visible = visible;
	}

	public Object invoke() {
		// Unused read of the text field padding
		float innerPadding = FormTextFields.innerPadding;
		// Order matters to observers: onDismiss runs after visible is already false.
		visible.setValue(Boolean.FALSE);
		onDismiss.invoke(value);
		return Unit.INSTANCE;
	}
}
