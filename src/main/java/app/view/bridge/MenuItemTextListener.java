package app.view.bridge;

import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.v0_2;

/**
 * Copies the clicked menu item's title into the edit text, replacing whatever it held.
 */
public final class MenuItemTextListener implements v0_2.b_2 {

    public final EditText editText;

    public MenuItemTextListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        editText.setText(item.getTitle());
    }
}
