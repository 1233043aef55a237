/*
 * Handles a pick from a start-time popup menu: the ElreRelDateTimeInfo carried in the item's
 * intent under MENU_ITEM_START_TIME is stored as the input field's tag, its time is shown as the
 * field's text, and the owner fragment's submitRecurring then runs.
 */
package elrerel;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo;

import app.util.IntentExtrasKt;
import androidx.appcompat.widget.PopupMenu;

public final class MenuStartTimeHandler implements PopupMenu.OnMenuItemClickListener {
   public final TextInputEditText inputField;
   public final RecurringExtensionTimeFragment owner;

   public MenuStartTimeHandler(TextInputEditText inputField, RecurringExtensionTimeFragment owner) {
      this.inputField = inputField;
      this.owner = owner;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      ElreRelDateTimeInfo timeInfo = null;
      Intent intent = item.getIntent();
      if (intent != null) {
         timeInfo = IntentExtrasKt.getParcelableExtraCompat(intent, "MENU_ITEM_START_TIME", ElreRelDateTimeInfo.class);
      }

      // Set even when null, so an item lacking an intent or that extra clears the earlier tag and
      // blanks the text.
      this.inputField.setTag(timeInfo);
      String time;
      if (timeInfo != null) {
         time = timeInfo.getTime();
      } else {
         time = null;
      }

      this.inputField.setText(time);
      this.owner.submitRecurring();
      // Reports the click as handled, so the popup does not pass it on.
      return true;
   }
}
