/*
 * Calls ApplicationListScreen.applicationListContent again whenever it is invoked with a Composer.
 * It passes the captured paged items, a text, two actions, a modifier and a composable content
 * block. The changed argument is unboxed and ignored, and the flags come from a fixed constant.
 */
package app.calnolor;

import androidx.paging.compose.LazyPagingItems;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ParkingActionContentLambda implements Function2 {

    public final LazyPagingItems items;

    public final String text;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Modifier modifier;

    /**
     * Composable block passed through as the last value argument of applicationListContent.
     */
    public final ComposableLambdaImpl content;

    public ParkingActionContentLambda(LazyPagingItems f_2Var, String str, Function0 function0, Function0 function02, Modifier modifier, ComposableLambdaImpl content, int i2) {
        this.items = f_2Var;
        this.text = str;
        this.firstAction = function0;
        this.secondAction = function02;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // 221193 is 0x36009, which sets bits 0, 3, 13, 14, 16 and 17 before updateChangedFlags
        // adjusts the mask. No captured changed value is mixed in here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(221193);
        ApplicationListScreen.applicationListContent(this.items, this.text, this.firstAction, this.secondAction, this.modifier, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
