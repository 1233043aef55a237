/*
 * Holds the arguments of the attendance confirmation action and, each time Compose calls it with a
 * composer, passes them unchanged to AttendanceScreens.ConfirmAttendanceAction.
 */
package app.community.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the attendance confirmation action with the captured arguments.
public final class AttendanceActionLambda implements Function2 {
    public final String title;
    public final EbAttendanceAction action;
    public final Function1 onClick;
    public final Function0 onConfirm;
    public final Modifier modifier;

    public AttendanceActionLambda(String title, EbAttendanceAction action, Function1 onClick,
        Function0 onConfirm, Modifier modifier, int flags) {
        this.title = title;
        this.action = action;
        this.onClick = onClick;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue(); // Cannot be null
        // The changed flags come from a fixed constant, so every recomposition passes the same
        // value whatever the caller's flags were.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        AttendanceScreens.ConfirmAttendanceAction(this.title, this.action, this.onClick,
            this.onConfirm, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
