/*
 * Dialog button handler for the facility selection screen that pops the main activity's back stack
 * only on the negative button.
 */
package app.booking.ui;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

  public final FacilitySelectionFragment fragment;

  public CancelDialogListener(FacilitySelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Positive, neutral or any other button value falls through, and the click does nothing.
    if (which == DialogInterface.BUTTON_NEGATIVE) {
      MainActivity activity2 = this.fragment.getMainActivity();
      if (activity2 != null) {
        int flags = BaseActivity.navigationFlags;
        activity2.popBackStackTo(null);
      }
    }
  }
}
