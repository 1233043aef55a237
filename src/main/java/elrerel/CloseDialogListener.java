/*
 * Dialog button listener for NewRecurringExtensionFragment: the dialog and the button index are
 * ignored, and the fragment's MainActivity, when present, is asked to navigate back.
 */
package elrerel;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.MainActivity;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
   public final NewRecurringExtensionFragment fragment;

   public CloseDialogListener(NewRecurringExtensionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      MainActivity activity = this.fragment.getMainActivity();
      if (activity != null) {
         activity.navigateBack(null);
      }

   }
}
