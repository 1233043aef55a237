/*
 * Submit error callback for the booking cancellation fragment. It hides loading, then shows an
 * unknown-error snackbar holding the failed resource's message.
 */
package app.booking.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitErrorAction implements Function0 {

  public final BookingCancellationFragment fragment;

  public final Resource resource;

  public SubmitErrorAction(final BookingCancellationFragment fragment1, final Resource resource1) {
    this.fragment = fragment1;
    this.resource = resource1;
  }

  @Override
  public Object invoke() {
    final MainActivity activity = this.fragment.getMainActivity();
    if (activity != null) {
      BaseActivity.hideLoading(activity, 3);
    }
    // Each step looks up the main activity itself and skips when it is null. A detached fragment
    // therefore gets no UI change, and Unit is still returned.
    MainActivity activity1 = this.fragment.getMainActivity();
    if (activity1 != null) {
      BaseActivity.showSnackbar(activity1, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
    }
    return Unit.INSTANCE;
  }
}
