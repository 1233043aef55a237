/*
 * Applies a popup menu choice: the item title goes into the text field, and the option whose label
 * matches becomes the fragment's systemData. The selection is then logged with the current time.
 */
package app.booking.ui

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.common.model.SystemData
import java.util.Date

class MenuSelectionListener(
    private val textField: TextInputEditText,
    private val fragment: BookingCreationFragment,
    private val options: List<SystemData>,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        textField.setText(item.title)
        // The option is matched by label equal to the title. With no match, systemData becomes
        // null; with duplicate labels, the first one wins.
        fragment.systemData = options.find {
            it.label == item.title
        }
        fragment.validationEvents.debug {
            "occurredOn: ${Date()} selected item = ${fragment.systemData}"
        }
        // Returning true marks the click as handled.
        return true
    }

}
