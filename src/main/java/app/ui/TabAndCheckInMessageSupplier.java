/*
 * Depending on the selector, returns a log string about the directories tab flag, a check-in QR
 * code or a timeslot. Selector 1 instead returns a Boolean computed from an InvalidationTracker.
 */
package app.ui;

import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.obtavo.model.ElreRelTimeslot;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

import text.BooleanText;
import androidx.room.InvalidationTracker;

public final /* synthetic */ class TabAndCheckInMessageSupplier implements Function0 {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int selector;

    public /* synthetic */ TabAndCheckInMessageSupplier(Object obj, int i) {
        this.selector = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BooleanText.appendBool("configureTabs: Directories tab enabled? :", ((OfficeCentreInfo.TabFlags) this.arg).directoriesEnabled);
            case 1:
                InvalidationTracker roomHandle = (InvalidationTracker) this.arg;
                // This case yields a Boolean rather than text. It is true when a.q() returns false
                // or when a.u() returns true, and false only when q() is true and u() is false.
                return Boolean.valueOf(!roomHandle.a.q() || roomHandle.a.u());
            case 2:
                // The QR code string is handed to StringLogFormatter along with the prefix, so the
                // formatter decides how a null code is shown.
                return StringLogFormatter.format("checkIn: qrCode = ", (String) this.arg);
            default:
                return "fragmentResultListener: timeslot = " + ((ElreRelTimeslot) this.arg);
        }
    }
}
