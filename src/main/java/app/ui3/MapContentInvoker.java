/*
 * Replays NavigationHosts.NavHost with a captured NavHostController, key, modifier, alignment,
 * extras map and five Function1 callbacks. invoke normalizes flagsK with bit 0 set through
 * updateChangedFlags and passes flagsL as is, so only the first mask is adjusted.
 */
package app.ui3;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class MapContentInvoker implements Function2 {

	public final NavHostController source;
	/**
	 * key is an untyped Object forwarded directly to NavHost's second slot.
	 */
	public final Object key;
	public final Modifier modifier;
	public final Alignment style;
	public final Map extras;
	/**
	 * The five callbacks are forwarded by position, onFirst through onFifth in constructor order;
	 * reordering them would swap handlers without a compile error, since all share the Function1
	 * type.
	 */
	public final Function1 onFirst;
	public final Function1 onSecond;
	public final Function1 onThird;
	public final Function1 onFourth;
	public final Function1 onFifth;
	
	public final int flagsK;
	public final int flagsL;

	public MapContentInvoker(NavHostController source, Object key, Modifier modifier, Alignment style, Map extras, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, int flagsK, int flagsL) {
		this.source = source;
		this.key = key;
		this.modifier = modifier;
		this.style = style;
		this.extras = extras;
		this.onFirst = onFirst;
		this.onSecond = onSecond;
		this.onThird = onThird;
		this.onFourth = onFourth;
		this.onFifth = onFifth;
		
		this.flagsK = flagsK;
		this.flagsL = flagsL;
	}

	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1 | flagsK);
		NavigationHosts.NavHost(source, key, modifier, style, extras, onFirst, onSecond, onThird, onFourth, onFifth, composer, dirty, flagsL);
		return Unit.INSTANCE;
	}
}
