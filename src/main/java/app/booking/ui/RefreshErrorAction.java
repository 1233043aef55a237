/*
 * Error callback for the booking details fragment. It hides the loading indicator, then shows an
 * unknown-error snackbar with the failed resource's message.
 */
package app.booking.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshErrorAction implements Function0 {

  public final BookingDetailsFragment fragment;

  public final Resource resource;

  public RefreshErrorAction(final BookingDetailsFragment fragment1, final Resource resource1) {
    fragment = fragment1;
    resource = resource1;
  }

  @Override
  public Object invoke() {
    MainActivity activity = fragment.getMainActivity();
    if (activity != null) {
      BaseActivity.hideLoading(activity, 3);
    }
    // The activity is looked up again after hiding, and each step has its own null check. When no
    // activity exists, nothing is shown and Unit is returned.
    activity = fragment.getMainActivity();
    if (activity != null) {
      BaseActivity.showSnackbar(activity, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
    }
    return Unit.INSTANCE;
  }
}
