/*
 * Restart block that replays one RestaurantRatingCard call with its captured amount, label, price,
 * subtitle, modifier and click callback, combining the flags stored at construction.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasuredItemComposable implements Function2 {
    public final long amount;
    public final String label;
    /**
     * A boxed Double, so the field can hold null, and it is forwarded as the same reference.
     */
    public final Double price;
    public final String subtitle;
    public final Modifier modifier;
    public final Function1 onClick;
    /**
     * Kept so that each run derives its flags from the caller's bits rather than from a constant.
     */
    public final int changedFlags;

    public MeasuredItemComposable(long amount, String label, Double price, String subtitle, Modifier modifier, Function1 onClick, int changedFlags) {
        this.amount = amount;
        this.label = label;
        this.price = price;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags. For example, stored 0
        // becomes 1 and stored 2 becomes 3.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        RestaurantRatingCard.RatingCard(amount, label, price, subtitle, modifier, onClick, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
