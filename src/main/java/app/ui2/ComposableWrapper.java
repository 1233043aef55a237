package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link CommunityScreenKt#ActionTextButton} with the given composer
 * and updated changed flags.
 */
public final class ComposableWrapper implements Function2 {
    public final String label;
    public final Function0 content;
    public final int changed;

    public ComposableWrapper(String label, Function0 content, int changed) {this.label = label;this.content = content;this.changed = changed;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The composer must be a Composer; any other argument throws ClassCastException.
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Bit 1 is forced on over the captured flags before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CommunityScreenKt.ActionTextButton(label, content, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
