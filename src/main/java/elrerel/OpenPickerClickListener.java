/*
 * Click listener on ExtensionListFragment that shows a new ExtensionTypeSelectionFragment through
 * the parent FragmentManager, tagged with that class's canonical name.
 */
package elrerel;

import android.view.View;

import app.dialogs.ExtensionTypeSelectionFragment;

public final class OpenPickerClickListener implements View.OnClickListener {
   public final ExtensionListFragment fragment;

   public OpenPickerClickListener(ExtensionListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      (new ExtensionTypeSelectionFragment()).show(this.fragment.getParentFragmentManager(), ExtensionTypeSelectionFragment.class.getCanonicalName());
   }
}
