/*
 * Applies a popup menu's end time choice. It stores the ElreRelDateTimeInfo from the item's
 * MENU_ITEM_END_TIME extra as the field's tag and shows its time.
 */
package elrerel;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo;

import app.util.IntentExtrasKt;
import androidx.appcompat.widget.PopupMenu;

public final class EndTimeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TextInputEditText endTimeField;

    public EndTimeMenuItemListener(TextInputEditText endTimeField) {
        this.endTimeField = endTimeField;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
      Intent intent = item.getIntent();
      // No intent or no extra yields null, clearing the tag and the text.
      ElreRelDateTimeInfo endTimeInfo = intent != null ? IntentExtrasKt.getParcelableExtraCompat(intent, "MENU_ITEM_END_TIME", ElreRelDateTimeInfo.class) : null;
      endTimeField.setTag(endTimeInfo);
      endTimeField.setText(endTimeInfo != null ? endTimeInfo.getTime() : null);
      // Returns true so that the click counts as handled.
      return true;
    }
}
