/*
 * Builds one of three log messages on demand. caseId selects the branch, and target is cast to a
 * RecurrenceFrequency, a NavHostController or a Drawable accordingly. Anything read from target,
 * such as the current back stack, is read when invoke runs, not when the object is created.
 */
package app.callbacks2;

import android.graphics.drawable.Drawable;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.jalletia.one.event.constants.RecurrenceFrequency;
import com.jalletia.one.viewxt.TextInputDropDown;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class LazyDrawableLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyDrawableLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return "saveChanges: recurrenceFrequency = " + ((RecurrenceFrequency) target);
            case 1:
                NavBackStackEntry entry = ((NavHostController) target).getCurrentBackStackEntry();
                // The current back stack entry may be null; the message then ends in "null".
                // Otherwise the destination's arguments are copied into a map for printing.
                return "ScreenContent: arguments = " + (entry != null ? MapsKt.toMap(entry.getDestination().getArguments()) : null);
            default:
                Drawable iconDrawable = (Drawable) target;
                int i2 = TextInputDropDown.initMarker;
                return "initView: iconDrawable = " + iconDrawable;
        }
    }
}
