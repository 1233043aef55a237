/*
 * Function2 that, given a Composer, calls the held fragment's Content with that Composer and
 * freshly derived change flags.
 */
package app.cyneza.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelComposeLambda implements Function2 {

    public final MobileAccessFragment fragment;

    public ViewModelComposeLambda(MobileAccessFragment mobileAccessFragment, int changedFlags) {
        this.fragment = mobileAccessFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; a null second argument
        // throws NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed to Content come from updateChangedFlags(1), not from the second
        // argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        this.fragment.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
