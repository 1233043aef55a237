/*
 * Holds the BlackListType, text and callback for BlackListDialogKt.BlackListBody and calls that
 * composable again with them each time it is invoked with a Composer and an Integer.
 */
package app.blacklist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.constants.BlackListType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlackListItemLambda implements Function2 {
    public final BlackListType layout;
    public final String state;
    public final Function0 config;
    public final int options;

    public BlackListItemLambda(BlackListType layout, String state, Function0 config, int options) {
        this.layout = layout;
        this.state = state;
        this.config = config;
        this.options = options;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored options value is ORed with 1 before updateChangedFlags, so the lowest bit is
        // always set; for example 4 becomes 5, while 5 stays 5.
        BlackListDialogKt.BlackListBody(this.layout, this.state, this.config, composer, RecomposeScopeImplKt.updateChangedFlags(this.options | 1));
        return Unit.INSTANCE;
    }
}
