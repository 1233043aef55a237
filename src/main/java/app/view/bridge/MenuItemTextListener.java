/*
 * Copies the title of a clicked popup menu item into the given text field, replacing what it held.
 */
package app.view.bridge;

import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;

public final class MenuItemTextListener implements PopupMenu.OnMenuItemClickListener {

    public final EditText editText;

    public MenuItemTextListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        editText.setText(item.getTitle());
        // Returning true tells PopupMenu the click was handled.
        return true;
    }
}
