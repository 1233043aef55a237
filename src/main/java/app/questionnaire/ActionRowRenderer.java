/*
 * Composable-content lambda that captures the arguments for a text input field. When Compose
 * invokes it with a Composer, it renders QuestionnaireFormKt.TextInputField with them.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class ActionRowRenderer implements Function2 {
	public final String text;
	public final boolean enabled;
	public final String hint;
	public final Function2 leadingContent;
	public final Function0 onClick;
	public final Modifier modifier;
	public final PaddingValues padding;

	public ActionRowRenderer(
		final String text,
		final boolean enabled,
		final String hint,
		final Function2 leadingContent,
		final Function0 onClick,
		final Modifier modifier,
		final PaddingValues padding,
		final int changed
	) {
		this.text = text;
		this.enabled = enabled;
		this.hint = hint;
		this.leadingContent = leadingContent;
		this.onClick = onClick;
		this.modifier = modifier;
		this.padding = padding;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // The flag value is fixed at 1 and adjusted by Compose's updateChangedFlags before it is
	    // handed to TextInputField as its $changed argument.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
		QuestionnaireFormKt.TextInputField(
	        text,
	        enabled,
	        hint,
	        leadingContent,
	        onClick,
	        modifier,
	        padding,
			$composer,
			$changed
        );
        // Returns Unit so the lambda satisfies Function2's Object result; rendering is its only
        // effect.
        return Unit.INSTANCE;
    }
}
