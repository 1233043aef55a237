package app.callbacks2;

import android.graphics.drawable.Drawable;

import androidx.navigation.h_2;

import com.jalletia.one.event.constants.RecurrenceFrequency;
import com.jalletia.one.viewxt.TextInputDropDown;
import x6.n0_2;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * caseId 0, 1 or any other value selects the message. target must match the cast in the chosen
 * branch.
 */
public final class LazyDrawableLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyDrawableLogMessage(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "saveChanges: recurrenceFrequency = " + ((RecurrenceFrequency) obj);
            case 1:
                h_2 entry = ((n0_2) obj).h();
                // If there is no entry, the arguments print as null instead of failing.
                return "ScreenContent: arguments = " + (entry != null ? MapsKt.toMap(entry.e) : null);
            default:
                Drawable iconDrawable = (Drawable) obj;
                int i2 = TextInputDropDown.initMarker;
                return "initView: iconDrawable = " + iconDrawable;
        }
    }
}
