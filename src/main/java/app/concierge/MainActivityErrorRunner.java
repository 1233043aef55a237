/*
 * Runs one of four actions chosen by kind, with first and second cast to the types that kind
 * expects. Three kinds report a failed Resource on a fragment's activity. Kind 1 instead passes an
 * office centre's street address to a callback. A fragment without an activity gets no loading or
 * message change, and every kind returns Unit.
 */
package app.concierge;

import app.booking.ui.BookingEditorFragment;
import app.cyneza.ui2.GuestDetailsFragment;
import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainActivityErrorRunner implements Function0 {
    public final int kind;
    /**
     * A GeneralFeedbackFragment for kind 0, a Function1 for kind 1, a GuestDetailsFragment for
     * kind 2 and a BookingEditorFragment for any other kind.
     */
    public final Object first;
    /**
     * A Resource whose message is shown, except for kind 1, where it is an OfficeCentreInfo that
     * may be null.
     */
    public final Object second;

    public MainActivityErrorRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                GeneralFeedbackFragment generalFeedbackFragment = (GeneralFeedbackFragment) this.first;
                Resource resource = (Resource) this.second;
                BaseActivity activity = generalFeedbackFragment.getMainActivity();
                if (activity != null) {
                    // Unlike kinds 2 and above, this passes an empty string and false to
                    // hideLoading directly and calls the three-argument showMessage with true.
                    activity.hideLoading("", false);
                    activity.showMessage(StringResIds.error_unknown, resource.getMessage(), true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function1 = (Function1) this.first;
                OfficeCentreInfo officeCentreInfo = (OfficeCentreInfo) this.second;
                // A null info and a null address both become an empty string, so the callback
                // always gets a non-null string; for example, null info leads to invoke("").
                String streetAddress = officeCentreInfo != null ? officeCentreInfo.getStreetAddress() : null;
                if (streetAddress == null) {
                    streetAddress = "";
                }
                function1.invoke(streetAddress);
                return Unit.INSTANCE;
            }
            case 2: {
                GuestDetailsFragment guestDetailsFragment = (GuestDetailsFragment) this.first;
                Resource resource2 = (Resource) this.second;
                MainActivity mainActivity$app_release3 = guestDetailsFragment.getMainActivity();
                if (mainActivity$app_release3 != null) {
                    BaseActivity.hideLoading$default(mainActivity$app_release3, 3);
                }
                // The activity is looked up again rather than reused, so the message step has its
                // own null check.
                MainActivity mainActivity$app_release4 = guestDetailsFragment.getMainActivity();
                if (mainActivity$app_release4 != null) {
                    // Shows error_unknown with the Resource's message; the remaining arguments
                    // match the other error paths in this package.
                    BaseActivity.showMessage$default(mainActivity$app_release4, StringResIds.error_unknown, resource2.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same two guarded steps as kind 2, applied to a BookingEditorFragment.
                BookingEditorFragment bookingEditorFragment = (BookingEditorFragment) this.first;
                Resource resource3 = (Resource) this.second;
                MainActivity mainActivity$app_release5 = bookingEditorFragment.getMainActivity();
                if (mainActivity$app_release5 != null) {
                    BaseActivity.hideLoading$default(mainActivity$app_release5, 3);
                }
                MainActivity mainActivity$app_release6 = bookingEditorFragment.getMainActivity();
                if (mainActivity$app_release6 != null) {
                    BaseActivity.showMessage$default(mainActivity$app_release6, StringResIds.error_unknown, resource3.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
