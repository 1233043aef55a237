/*
 * Restart block that replays RetailSections.RetailSection for a captured section, with its
 * modifier and select callback, using the flags recorded when the block was built.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {
    public final OpcSection section;
    public final Modifier modifier;
    public final Function1 onSelect;
    /**
     * Stored so that every run starts from the bits the caller passed rather than a fixed value.
     */
    public final int changedFlags;

    public SectionComposable(OpcSection section, Modifier modifier, Function1 onSelect, int changedFlags) {
        this.section = section;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // OR-ing with 1 forces bit 0 on before updateChangedFlags. For example, stored 10 becomes
        // 11.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RetailSections.RetailSection(section, modifier, onSelect, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
