/*
 * Forwards a toggle to the owning fragment's validateForm, passing the new checked state as every
 * one of its four arguments.
 */
package elrerel;

import android.widget.CompoundButton;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final NewRecurringExtensionFragment owner;

   public ToggleCheckedListener(NewRecurringExtensionFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      this.owner.validateForm(isChecked, isChecked, isChecked, isChecked);
   }
}
