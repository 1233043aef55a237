/*
 * Holds every argument for one CalnoLorForm call so that the call can be made again later. invoke
 * receives a Composer and an Integer, then calls CalnoLorForm with the twelve captured values in
 * constructor order. All fields are final and set once, so every replay passes the same values.
 */
package app.calnolor;

import android.net.Uri;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CalnoLorScreenContent implements Function2 {

    public final CalnoLorInfo2 calnoLorInfo;

    public final Uri uri;

    public final List items;

    public final Function1 firstHandler;

    public final Function0 firstAction;

    public final Function2 pairHandler;

    public final Function1 secondHandler;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function1 thirdHandler;

    public final Modifier modifier;

    public CalnoLorScreenContent(CalnoLorInfo2 calnoLorInfo2, Uri uri, List list, Function1 function1, Function0 function0, Function2 function2, Function1 function12, Function0 function02, Function0 function03, Function0 function04, Function1 function13, Modifier modifier, int i2) {
        this.calnoLorInfo = calnoLorInfo2;
        this.uri = uri;
        this.items = list;
        this.firstHandler = function1;
        this.firstAction = function0;
        this.pairHandler = function2;
        this.secondHandler = function12;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.thirdHandler = function13;
        this.modifier = modifier;
    }

    /**
     * The incoming changed Integer is only unboxed. The flags are rebuilt from the constant 1
     * through Compose's updateChangedFlags, so each replay gets the same mask whatever the caller
     * supplied.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match CalnoLorForm's parameter list. Several parameters share a type
        // (four Function0 and three Function1), so a swap would still compile.
        CalnoLorFormKt.CalnoLorForm(this.calnoLorInfo, this.uri, this.items, this.firstHandler, this.firstAction, this.pairHandler, this.secondHandler, this.secondAction, this.thirdAction, this.fourthAction, this.thirdHandler, this.modifier, composer, flags, 0, 0);
        return Unit.INSTANCE;
    }
}
