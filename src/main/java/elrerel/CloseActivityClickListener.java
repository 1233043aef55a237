/*
 * Click listener for ExtensionHistoryFragment that asks the fragment's MainActivity to navigate
 * back; a click does nothing when getMainActivity returns null.
 */
package elrerel;

import android.view.View;

import com.jalletia.one.view.activity.MainActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
   public final ExtensionHistoryFragment fragment;

   public CloseActivityClickListener(ExtensionHistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MainActivity activity = this.fragment.getMainActivity();
      if (activity != null) {
         activity.navigateBack(null);
      }

   }
}
