/*
 * Compose content lambda that draws one item card. Compose calls invoke with a Composer and change
 * flags, and it forwards the stored item, modifier and select callback to ItemCard.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OpcItemContent implements Function2 {
    public final OpcItem item;
    public final Modifier modifier;
    public final Function1 onSelect;

    public OpcItemContent(OpcItem item, Modifier modifier, Function1 onSelect, int i) {
        this.item = item;
        this.modifier = modifier;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change argument Compose passes in is not used. The flags handed on are a fixed value
        // run through updateChangedFlags.
        OpcItemCardsKt.ItemCard(this.item, this.modifier, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
