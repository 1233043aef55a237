/*
 * When the popup menu is dismissed, focus returns to the creation form's name input; the
 * fragment's binding must be non-null at that moment.
 */
package app.booking.ui

import androidx.appcompat.widget.PopupMenu

class DismissFocusListener2(
    private val fragment: BookingCreationFragment,
) : PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu) {
        fragment.binding!!.nameInput.requestFocus()
    }

}
