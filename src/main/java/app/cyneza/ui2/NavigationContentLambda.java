/*
 * Function2 that, given a Composer, calls the held fragment's showHistoryList with the
 * NavController and list captured at construction. Every invocation reuses those same references.
 */
package app.cyneza.ui2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

public final class NavigationContentLambda implements Function2 {

    public final CyneZaFragment fragment;
    public final NavController navEntry;
    public final List items;

    public NavigationContentLambda(CyneZaFragment cyneZaFragment, NavController navEntry, List list, int changedFlags) {
        this.fragment = cyneZaFragment;
        this.navEntry = navEntry;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; a null second argument
        // throws NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on come from updateChangedFlags(1), independent of the incoming
        // Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        this.fragment.showHistoryList(this.navEntry, this.items, composer, changed);
        return Unit.INSTANCE;
    }
}
