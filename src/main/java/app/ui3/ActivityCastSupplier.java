/*
 * Returns a value picked by kind: 0 yields dialog shapes, any other kind a fixed message string.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

public final class ActivityCastSupplier implements Function0 {

	public final int kind;

	public ActivityCastSupplier(int kind) {
		this.kind = kind;
	}

	public Object invoke() {
		Shape small;
		switch(kind) {
			case 0:
				// The default provider's shape is read once and reused for the last three
				// arguments.
				return new AlertDialogShapes("default", DialogDefaultsFactory.frameShape(), small = LocalProviders.INSTANCE.getDefaultProvider(), small, small);
			default:
				return "Attempting to cast activity";
		}
	}
}
