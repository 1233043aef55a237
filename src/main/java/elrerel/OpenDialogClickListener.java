/*
 * Click listener on ExtensionListFragment that navigates the MainActivity to a newly created
 * ExtensionHistoryFragment, passing false; a click does nothing when getMainActivity returns null.
 */
package elrerel;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class OpenDialogClickListener implements View.OnClickListener {
   public final ExtensionListFragment fragment;

   public OpenDialogClickListener(ExtensionListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MainActivity mainActivity = this.fragment.getMainActivity();
      if (mainActivity != null) {
         BaseActivity.navigateTo$default(mainActivity, new ExtensionHistoryFragment(), false, 14);
      }

   }
}
