/*
 * Returns a value chosen by kind: 0 builds dialog typography from the component defaults, and any
 * other kind returns a fixed log message.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.text.TextStyle;

public final class UpdateLogSupplier implements Function0 {

	public final int kind;

	public UpdateLogSupplier(int kind) {
		this.kind = kind;
	}

	public Object invoke() {
		TextStyle textStyle;
		switch(kind) {
			case 0:
				// The default text style is read once and reused for the last three arguments.
				return new AlertDialogTypography("default", ComponentDefaults.INSTANCE.getBodyTextStyle(), ComponentDefaults.INSTANCE.getEmptyTextStyle(), textStyle = ComponentDefaults.INSTANCE.getDefaultTextStyle(), textStyle, textStyle);
			default:
				return ">>>>HID .updateMobileAccessActivation() done for TYPE_WALK_IN. Triggering updateEndpoint and waiting for key";
		}
	}
}
