package app.booking.ui

import androidx.appcompat.widget.v0_2

class DismissFocusListener2(
    private val fragment: BookingCreationFragment,
) : v0_2.a_2 {

    /**
     * Puts focus back on the name input. binding!! throws if the view is gone.
     */
    override fun onDismiss() {
        fragment.binding!!.nameInput.requestFocus()
    }

}
