/*
 * Runs one of four actions on the receiver, chosen by kind: it describes a paused fragment, calls
 * FacilitySelectionFragment's static onDone, formats a Calendar's time as a Date, or looks up a
 * LoginFragment's spacing_24dp dimension in pixels. The receiver must match the kind, or its cast
 * throws ClassCastException.
 */
package app.di;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import auth.coroutines.ToStringHelpers;

import app.booking.ui.FacilitySelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginFragment;

public final class MessageSupplier implements Function0 {
    public final int kind;
    public final Object receiver;

    public MessageSupplier(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onActivityPaused: currentFragment = " + ((Fragment) this.receiver);
            case 1:
                // Only kind 1 has a side effect; it returns Unit rather than a message.
                FacilitySelectionFragment.onDone((FacilitySelectionFragment) this.receiver);
                return Unit.INSTANCE;
            case 2:
                return ToStringHelpers.append("showDateRangePicker: startConstraints = ", ((Calendar) this.receiver).getTime());
            default:
                // Returns the pixel size boxed as an Integer, not as a string.
                return ((LoginFragment) this.receiver).getResources().getDimensionPixelSize(DimenRes.spacing_24dp);
        }
    }
}
