/*
 * Captures the arguments of BlackListDialogKt.BlackListDialog and calls that composable again with
 * the same config flag, text, BlackListType and callback each time it is invoked with a Composer.
 */
package app.blacklist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.constants.BlackListType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlackListDialogLambda implements Function2 {
    public final boolean config;
    public final String options;
    public final BlackListType layout;
    public final Function0 modifier;

    public BlackListDialogLambda(boolean config, String options, BlackListType layout, Function0 modifier, int flags) {
        this.config = config;
        this.options = options;
        this.layout = layout;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Compose passes the Composer first and an Integer second; the Integer is unboxed but its
        // value is not used, so a second argument that is not an Integer throws
        // ClassCastException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        BlackListDialogKt.BlackListDialog(this.config, this.options, this.layout, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
