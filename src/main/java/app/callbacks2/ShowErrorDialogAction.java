/*
 * Reports a failed Resource on the MainActivity of a held fragment by hiding loading and then
 * showing an unknown-error snackbar with the resource's message. The id picks the type
 * baseFragment is cast to: 0 for EventCancellationFragment, any other id for
 * BookingPaymentDetailsFragment. Both branches run the same steps and then return Unit.
 */
package app.callbacks2;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.BaseFragment;

import app.booking.ui.BookingPaymentDetailsFragment;
import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowErrorDialogAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseFragment f$0;
    public final /* synthetic */ Resource f$1;

    public /* synthetic */ ShowErrorDialogAction(BaseFragment baseFragment, Resource resource, int i) {
        this.$r8$classId = i;
        this.f$0 = baseFragment;
        this.f$1 = resource;
    }

    public final Object invoke() {
        Resource resource = this.f$1;
        int i = this.$r8$classId;
        BaseFragment baseFragment = this.f$0;
        switch (i) {
            case 0:
                // A fragment of the other type throws ClassCastException here.
                EventCancellationFragment eventCancellationFragment = (EventCancellationFragment) baseFragment;
                // Each getMainActivity result is null-checked on its own, so a fragment with no
                // activity skips both steps without failing.
                MainActivity mainActivity = eventCancellationFragment.getMainActivity();
                if (mainActivity != null) {
                    BaseActivity.hideLoading(mainActivity, 3);
                }
                MainActivity mainActivity2 = eventCancellationFragment.getMainActivity();
                if (mainActivity2 != null) {
                    BaseActivity.showSnackbar(mainActivity2, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
                    // This break only leaves the switch; both paths reach the Unit return.
                    break;
                }
                break;
            default:
                // Same steps as id 0, but the fragment must be a BookingPaymentDetailsFragment.
                BookingPaymentDetailsFragment bookingPaymentDetailsFragment = (BookingPaymentDetailsFragment) baseFragment;
                MainActivity mainActivity3 = bookingPaymentDetailsFragment.getMainActivity();
                if (mainActivity3 != null) {
                    BaseActivity.hideLoading(mainActivity3, 3);
                }
                MainActivity mainActivity4 = bookingPaymentDetailsFragment.getMainActivity();
                if (mainActivity4 != null) {
                    BaseActivity.showSnackbar(mainActivity4, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
