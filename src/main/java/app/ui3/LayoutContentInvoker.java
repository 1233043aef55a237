/*
 * Captures the arguments of BaseFragment.LayoutContent, including web content state, frame layout
 * params, click handlers and a body lambda, and replays that call with a given Composer. The
 * changed value is the constant 385 run through updateChangedFlags on every invoke, so no per-call
 * mask is kept.
 */
package app.ui3;

import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutContentInvoker implements Function2 {

	public final Function2 body;
	public final WebContentState content;
	public final FrameLayout.LayoutParams layoutParams;
	public final boolean clip;
	public final boolean enabled;
	public final boolean visible;
	public final WebNavigator shape;
	public final Function1 onClick;
	public final Function1 onLongClick;
	public final NavigationWebViewClient interaction;
	public final CategoryItem elevation;
	public final long time;

	/**
	 * body comes last in the constructor and is forwarded in the same trailing position of
	 * LayoutContent, after time.
	 */
	public LayoutContentInvoker(WebContentState content, FrameLayout.LayoutParams layoutParams, boolean clip, boolean enabled, boolean visible, WebNavigator shape, Function1 onClick, Function1 onLongClick, NavigationWebViewClient interaction, CategoryItem elevation, long time, Function2 body, int dummy1) {
		this.content = content;
		this.layoutParams = layoutParams;
		this.clip = clip;
		this.enabled = enabled;
		this.visible = visible;
		this.shape = shape;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.interaction = interaction;
		this.elevation = elevation;
		this.time = time;
		this.body = body;
	}

	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		// The mask is the same every time, whichever captured values differ from an earlier call.
		int changed = RecomposeScopeImplKt.updateChangedFlags(385);
		BaseFragment.LayoutContent(content, layoutParams, clip, enabled, visible, shape, onClick, onLongClick, interaction, elevation, time, body, composer, changed);
		return Unit.INSTANCE;
	}
}
