/*
 * Dialog button handler for the facility selection screen that pops the main activity's back stack
 * whichever button is pressed.
 */
package app.booking.ui;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

  public final FacilitySelectionFragment fragment;

  public DismissDialogListener(FacilitySelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // If no main activity is available, the click does nothing.
    MainActivity activity2 = this.fragment.getMainActivity();
    if (activity2 != null) {
      int flags = BaseActivity.navigationFlags;
      activity2.popBackStackTo(null);
    }
  }
}
