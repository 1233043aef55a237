/*
 * Replays ComponentDefaults.ContentContainer with captured content, padding, dialog buttons and a
 * navigation callback. The changed mask is always updateChangedFlags(1), a constant, so it never
 * varies between instances.
 */
package app.ui3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostInvoker implements Function2 {

	public final AlertDialogButtons state;
	public final Function2 content;
	public final PaddingValues padding;
	public final Function1 onNavigate;

	/**
	 * The constructor puts content first and state third, which matches the order of the
	 * ContentContainer call.
	 */
	public NavHostInvoker(Function2 content, PaddingValues padding, AlertDialogButtons state, Function1 onNavigate, int flags) {
		this.content = content;
		this.padding = padding;
		this.state = state;
		this.onNavigate = onNavigate;
	}
	
	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1);
		ComponentDefaults.ContentContainer(content, padding, state, onNavigate, composer, dirty);
		return Unit.INSTANCE;
	}
}
