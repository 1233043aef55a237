/*
 * Restarts the StyledContent composable with a long value, a TextStyle and a content lambda saved
 * at construction. When Compose calls invoke with a Composer and an Integer, the Integer's value
 * is ignored. The saved changed mask is turned into the flags for the call.
 */
package app.html;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRestarter implements Function2 {
    public final long value;
    public final TextStyle receiver;
    /**
     * The content lambda is passed unchanged as StyledContent's third argument.
     */
    public final Function2 content;
    public final int changed;

    public ComposableRestarter(long value, TextStyle textStyle, Function2 content, int changed) {
        this.value = value;
        this.receiver = textStyle;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of changed before the call to RecomposeScopeImplKt.updateChangedFlags, e.g. 4 becomes 5.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StyledContentKt.StyledContent(this.value, this.receiver, this.content, composer, updated);
        return Unit.INSTANCE;
    }
}
