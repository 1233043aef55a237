package app.ui2;

import androidx.compose.runtime.h2_2;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link MessageTextKt#MessageText} with the given composer.
 */
public final class StringModifierContent implements Function2 {
    public final String text;
    public final d_2 modifier;

    /**
     * The changed argument is not stored; invoke passes a fixed flag value instead.
     */
    public StringModifierContent(String text, d_2 modifier, int changed) {this.text = text;this.modifier = modifier;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        j_2 $composer2 = (j_2) $composer;
        ((Integer) $changed).intValue();
        // The flags are the fixed value 49, independent of the constructor's changed argument.
        int $dirty = h2_2.a(49);
        MessageTextKt.MessageText(text, modifier, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
