/*
 * Replays ComponentDefaults.ActionRow with captured title, subtitle and label strings, their text
 * appearances, a long, an action style and a click callback. The changed mask is the constant
 * updateChangedFlags(1), the same for every instance.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.TextAppearance;

public final class ThemedContentInvoker implements Function2 {

	/**
	 * label is declared apart from the other fields but is forwarded sixth, after textSize.
	 */
	public final String label;

	public final String title;
	public final TextAppearance titleStyle;
	public final String subtitle;
	public final TextAppearance subtitleStyle;
	/**
	 * textSize is filled from the constructor's until parameter and reaches ActionRow in fifth
	 * position, between subtitleStyle and label.
	 */
	public final long textSize;
	public final TextAppearance labelStyle;
	public final AlertDialogStyle actions;
	public final Function1 onClick;

	public ThemedContentInvoker(String title, TextAppearance titleStyle, String subtitle, TextAppearance subtitleStyle, long until, String label, TextAppearance labelStyle, AlertDialogStyle actions, Function1 onClick, int dummy1) {
		this.title = title;
		this.titleStyle = titleStyle;
		this.subtitle = subtitle;
		this.subtitleStyle = subtitleStyle;
		this.textSize = until;
		this.label = label;
		this.labelStyle = labelStyle;
		this.actions = actions;
		this.onClick = onClick;
	}

	public final Object invoke(Object objectA, Object objectB) {
		Composer composer = (Composer)objectA;
		((Number)objectB).intValue();
		int dirty = RecomposeScopeImplKt.updateChangedFlags(1);
		ComponentDefaults.ActionRow(title, titleStyle, subtitle, subtitleStyle, textSize, label, labelStyle, actions, onClick, composer, dirty);
		return Unit.INSTANCE;
	}
}
