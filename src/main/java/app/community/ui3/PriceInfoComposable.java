/*
 * Restart block that calls ItemCardKt.ItemCard again with a captured name, currency, unit, numeric
 * amount and modifier, using the composer Compose passes in.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceInfoComposable implements Function2 {
    public final String name;
    public final String currency;
    public final String unit;
    /**
     * A primitive double, so it cannot be null, unlike the boxed price used elsewhere in this
     * package.
     */
    public final double amount;
    public final Modifier modifier;

    /**
     * changedFlags is not stored; a constant is used instead when the card is redrawn.
     */
    public PriceInfoComposable(String name, String currency, String unit, double amount, Modifier modifier, int changedFlags) {
        this.name = name;
        this.currency = currency;
        this.unit = unit;
        this.amount = amount;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer c = (Composer) composer;
        ((Integer) o2).intValue();
        // The fixed value 24577 goes through updateChangedFlags before each call.
        int i = RecomposeScopeImplKt.updateChangedFlags(24577);
        ItemCardKt.ItemCard(name, currency, unit, amount, modifier, c, i);
        return Unit.INSTANCE;
    }
}
