/*
 * Recompose restart block for MessageText. It replays the captured text and modifier with the
 * composer it is handed.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link MessageTextKt#MessageText} with the given composer.
 */
public final class StringModifierContent implements Function2 {
    public final String text;
    public final Modifier modifier;

    /**
     * Only text and modifier are kept for the restart.
     */
    public StringModifierContent(String text, Modifier modifier, int changed) {this.text = text;this.modifier = modifier;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // A fixed value is used here, whatever flags were captured or passed in as $changed.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(49);
        MessageTextKt.MessageText(text, modifier, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
