/*
 * Copies the chosen popup menu item's title into the EditText, so the popup works as a value
 * picker for the field.
 */
package app.view.bridge;

import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;

public final class MenuItemTitleToEditTextListener implements PopupMenu.OnMenuItemClickListener {
    public final EditText editText;

    public MenuItemTitleToEditTextListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.editText.setText(menuItem.getTitle());
        // Returning true marks the menu click as handled here.
        return true;
    }
}
