/*
 * Forwards a toggle to the owning fragment's validateInputs, passing the new checked state as
 * every one of its five arguments.
 */
package elrerel;

import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
   public final NewAdHocExtensionFragment owner;

   public CheckedChangeHandler(NewAdHocExtensionFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      this.owner.validateInputs(isChecked, isChecked, isChecked, isChecked, isChecked);
   }
}
