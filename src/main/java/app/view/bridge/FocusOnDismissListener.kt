/*
 * Moves focus back to the root of the picker layout's binding when the popup menu closes; binding
 * must be non-null by then or !! throws.
 */
package app.view.bridge

import androidx.appcompat.widget.PopupMenu
import com.jalletia.one.viewxt.TimePicker

internal class FocusOnDismissListener(private val layout: TimePicker.IntervalTimePickerLayout) : PopupMenu.OnDismissListener {
    override fun onDismiss(menu: PopupMenu) {
        layout.binding!!.root.requestFocus()
    }
}
