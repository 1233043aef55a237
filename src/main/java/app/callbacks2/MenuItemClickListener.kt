/*
 * Handles a choice from a popup menu of SystemData labels. The field shows the chosen title, the
 * fragment stores the matching entry, and a message is queued.
 */
package app.callbacks2

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.common.model.SystemData

class MenuItemClickListener(
    val editText: TextInputEditText,
    val fragment: EventEditorFragment,
    val systemDataList: List<SystemData>,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        editText.setText(item.title)
        // Matches on label, and when nothing matches, null is stored.
        val data = systemDataList.find { it.label == item.title }
        fragment.systemData = data
        fragment.actionQueue.send(LazyRecurrenceLogMessage(fragment, 0))
        return true
    }
}
