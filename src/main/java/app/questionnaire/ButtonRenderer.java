/*
 * Captured-argument lambda that redraws SheetDialogs.ModalSheet. It stores the dismiss callback,
 * modifier, content, sheet state, header and both flag masks, then on invoke forwards them with
 * the supplied Composer.
 */
package app.questionnaire;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ButtonRenderer implements Function2 {
	public final Function0 onDismiss;
	public final Modifier modifier;
	public final Function2 content;
	public final SheetState sheetShape;
	public final ComposableLambdaImpl header;
    /**
     * Flag mask from the creating call; invoke sets its lowest bit before passing it on, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * Forwarded unchanged as ModalSheet's last argument.
     */
    public final int defaults;

	public ButtonRenderer(
		final Function0 onDismiss,
		final Modifier modifier,
		final Function2 content,
		final SheetState sheetShape,
		final ComposableLambdaImpl header,
		final int changed,
		final int defaults
	) {
		this.onDismiss = onDismiss;
		this.modifier = modifier;
		this.content = content;
		this.sheetShape = sheetShape;
		this.header = header;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // After the OR, updateChangedFlags adjusts the mask for the Compose runtime before the
	    // call.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		SheetDialogs.ModalSheet(
	        onDismiss,
	        modifier,
	        content,
	        sheetShape,
	        (Function2) header,
			$composer,
			$changed,
			defaults
        );
        return Unit.INSTANCE;
    }
}
