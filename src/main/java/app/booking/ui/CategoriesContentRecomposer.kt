/*
 * When the text changes, revalidates the booking form and clears the selection input and its
 * error.
 */
package app.booking.ui

import ui.binding.BookingFormBinding

class CategoriesContentRecomposer(private val binding: BookingFormBinding, private val fragment: BookingFormFragment) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.validateInputs(95)
        binding.selectionInput.setText(null)
        binding.selectionLayout.setError(null)
    }
}
