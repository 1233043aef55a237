/*
 * Applies a PopupMenu choice to a TextInputDropDown: the clicked title becomes the text, the
 * matching entry of items (or null) becomes selectedItem, and onItemSelected is told both
 * selections.
 */
package app.view.bridge

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.jalletia.one.viewxt.TextInputDropDown

class DropDownItemClickListener(
    val dropDown: TextInputDropDown,
    val items: List<Any?>,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        dropDown.setText(item.title)

        // This is read before the assignment below so the callback gets the previous value.
        val oldSelectedItem = dropDown.selectedItem
        // The new selection is the first item whose label equals the clicked title
        val newSelectedItem = items.firstOrNull { dropDown.itemLabel.invoke(it) == item.title }
        dropDown.selectedItem = newSelectedItem

        dropDown.onItemSelected.invoke(oldSelectedItem, newSelectedItem)
        return true
    }
}
