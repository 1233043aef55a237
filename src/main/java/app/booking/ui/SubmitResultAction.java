/*
 * Error path for a booking creation submit. It reports the failed resource on the fragment's
 * validation event channel, then hides loading and shows an unknown-error snackbar.
 */
package app.booking.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.fm.calnolor.MultiMessageSupplier;

import res.StringResIds;
import app.questionnaire.ResultLogSupplier;
import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitResultAction implements Function0 {

  public final BookingCreationFragment presenter;
  public final Resource resource;

  public SubmitResultAction(final BookingCreationFragment presenter1, final Resource resource1) {
    presenter = presenter1;
    resource = resource1;
  }

  @Override
  public Object invoke() {
    final Resource resource = this.resource;
    final EventChannel validationEvents = presenter.validationEvents;
    // Both error events are sent before any UI work, even if no activity is attached. They wrap
    // the same resource in two different supplier types.
    validationEvents.sendError(new ResultLogSupplier(resource, 2));
    validationEvents.sendError(new MultiMessageSupplier(resource, 4));
    MainActivity activity = presenter.getMainActivity();
    if (activity != null) {
      BaseActivity.hideLoading(activity, 3);
    }
    // The activity is looked up again for the snackbar, and each UI step is null-checked on its
    // own. Unit is returned in every case.
    activity = presenter.getMainActivity();
    if (activity != null) {
      BaseActivity.showSnackbar(activity, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
    }
    return Unit.INSTANCE;
  }
}
