/*
 * Error callback for the booking creation fragment. It hides the loading indicator, then shows an
 * unknown-error snackbar with the failed resource's message.
 */
package app.booking.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterErrorAction implements Function0 {

  public final BookingCreationFragment presenter;

  public final Resource resource;

  public PresenterErrorAction(final BookingCreationFragment presenter1, final Resource resource1) {
    presenter = presenter1;
    resource = resource1;
  }

  @Override
  public Object invoke() {
    MainActivity activity = presenter.getMainActivity();
    if (activity != null) {
      BaseActivity.hideLoading(activity, 3);
    }
    // The activity is fetched again for the snackbar, so each step is null-checked on its own.
    // With no activity, both steps are skipped and Unit is still returned.
    activity = presenter.getMainActivity();
    if (activity != null) {
      BaseActivity.showSnackbar(activity, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
    }
    return Unit.INSTANCE;
  }
}
