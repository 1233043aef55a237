/*
 * Failure callback for a smart device row change on the booking details screen. It restores the
 * row's state, reports the error, then reloads the devices.
 */
package app.booking.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.list.SmartDeviceAdapter;

public final class SlotSelectFailure implements Function0 {

  public final SmartDeviceAdapter slotAdapter;

  public final int position;

  public final boolean selected;

  public final BookingDetailsFragment fragment;

  public final Resource resource;

  public SlotSelectFailure(final SmartDeviceAdapter slotAdapter1, final int position1, final boolean selected1, final BookingDetailsFragment fragment1, final Resource resource1) {
    slotAdapter = slotAdapter1;
    position = position1;
    selected = selected1;
    fragment = fragment1;
    resource = resource1;
  }

  @Override
  public Object invoke() {
    // The row's loading state is cleared first, so it ends even when no activity is available for
    // the snackbar.
    slotAdapter.setLoading(position, false);
    // Sets the row's override status to the selected value captured when this callback was built.
    slotAdapter.setOverrideStatus(position, selected);
    final MainActivity activity = fragment.getMainActivity();
    if (activity != null) {
      BaseActivity.showSnackbar(activity, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
    }
    // Reloading runs after every failure, whether or not the snackbar was shown, so the list is
    // fetched again.
    fragment.loadSmartDevices();
    return Unit.INSTANCE;
  }
}
