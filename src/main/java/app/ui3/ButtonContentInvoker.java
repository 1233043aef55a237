/*
 * Captures every argument of BaseFragment.ButtonContent so the call can be replayed later with a
 * Composer. invoke unboxes its int argument, recomputes the changed masks from the captured flags
 * through Compose's updateChangedFlags, forwards everything in the original order and returns
 * Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContentInvoker implements Function2 {

	public final boolean checked;
	public final boolean pressed;
	public final WebContentState colors;
	public final Modifier modifier;
	public final boolean enabled;
	public final WebNavigator shape;
	public final Function1 onClick;
	public final Function1 onLongClick;
	public final NavigationWebViewClient interaction;
	public final BaseWebChromeClient elevation;
	public final long elevationTime;
	public final Function2 content;
	
	/**
	 * flagsM and flagsN are the raw changed masks for the call; flagsO goes through untouched as
	 * the last argument.
	 */
	public final int flagsM;
	public final int flagsN;
	public final int flagsO;

	public ButtonContentInvoker(WebContentState colors, Modifier modifier, boolean enabled, boolean pressed, boolean checked, WebNavigator shape, Function1 onClick, Function1 onLongClick, NavigationWebViewClient interaction, BaseWebChromeClient elevation, long elevationTime, Function2 content, int flagsM, int flagsN, int flagsO) {
		this.colors = colors;
		this.modifier = modifier;
		this.enabled = enabled;
		this.pressed = pressed;
		this.checked = checked;
		this.shape = shape;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.interaction = interaction;
		this.elevation = elevation;
		this.elevationTime = elevationTime;
		this.content = content;
		
		this.flagsM = flagsM;
		this.flagsN = flagsN;
		this.flagsO = flagsO;
	}
	
	public final Object invoke(Object objectA, Object objectB) {
		// The cast throws ClassCastException unless the first argument is a Composer; the second
		// must be a Number.
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		// ORing 1 sets bit 0 of the first mask, which the Compose runtime reads as a forced
		// recomposition; the second mask is normalized as stored.
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1 | flagsM);
		int dirty1 = RecomposeScopeImplKt.updateChangedFlags(flagsN);
		BaseFragment.ButtonContent(colors, modifier, enabled, pressed, checked, shape, onClick, onLongClick, interaction, elevation, elevationTime, content, composer, dirty, dirty1, flagsO);
		return Unit.INSTANCE;
	}
}
