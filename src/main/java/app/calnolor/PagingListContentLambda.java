/*
 * Captures the arguments of ApplicationListScreen.applicationTabs, including a tab index and three
 * paged item lists, and calls that composable again when invoked with a Composer. The incoming
 * changed Integer is only unboxed; the flags come from a fixed constant, so every replay passes
 * the same mask.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

public final class PagingListContentLambda implements Function2 {

    /**
     * Passed unchanged as the first argument of applicationTabs; this class applies no range check
     * to it.
     */
    public final int tab;

    /**
     * The three paged lists are passed in constructor order. Swapping two of them would still
     * compile because they share a type.
     */
    public final LazyPagingItems firstItems;

    public final LazyPagingItems secondItems;

    public final LazyPagingItems thirdItems;

    public final Function1 firstHandler;

    public final Function1 secondHandler;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function2 content;

    public final Modifier modifier;

    public PagingListContentLambda(int i2, LazyPagingItems f_2Var, LazyPagingItems f_2Var2, LazyPagingItems f_2Var3, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function2 function2, Modifier modifier, int i3) {
        this.tab = i2;
        this.firstItems = f_2Var;
        this.secondItems = f_2Var2;
        this.thirdItems = f_2Var3;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.firstAction = function0;
        this.secondAction = function02;
        this.content = function2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // 4673 is 0x1241, so bit 0 is set together with bits 6, 9 and 12 before updateChangedFlags
        // rewrites the mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags(4673);
        // The modifier is always passed, so the default mask is 0.
        ApplicationListScreen.applicationTabs(this.tab, this.firstItems, this.secondItems, this.thirdItems, this.firstHandler, this.secondHandler, this.firstAction, this.secondAction, this.content, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
