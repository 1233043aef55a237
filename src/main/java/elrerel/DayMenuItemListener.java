/*
 * Applies a day chosen from a popup menu. It reads the SystemData stored under MENU_ITEM_DAY in
 * the item's intent and puts it in the field's tag. The field shows its label, and the fragment is
 * then asked to refresh time info.
 */
package elrerel;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.one.common.model.SystemData;

import app.flow.lazy.TaggedFlowCompleteFunction;
import app.util.IntentExtrasKt;
import androidx.appcompat.widget.PopupMenu;

public final class DayMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TextInputEditText dayField;
    public final RecurringExtensionTimeFragment fragment;

    public DayMenuItemListener(TextInputEditText dayField, RecurringExtensionTimeFragment fragment) {
        this.dayField = dayField;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = item.getIntent();
        // A missing intent or extra gives null, which clears both the tag and the text.
        SystemData day = intent != null ? IntentExtrasKt.getParcelableExtraCompat(intent, "MENU_ITEM_DAY", SystemData.class) : null;
        dayField.setTag(day);
        dayField.setText(day != null ? day.getLabel() : null);
        fragment.requestTimeInfo(new TaggedFlowCompleteFunction(fragment, 2));
        // Returning true marks the click as handled.
        return true;
    }
}
