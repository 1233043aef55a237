/*
 * Revalidates the creation form with trackingId 123, clears the time range and the error, and then
 * recomputes whether the facility field is enabled.
 */
package app.booking.ui

import ui.binding.BookingFormBinding

class ResetFormOnErrorAction(
    private val binding: BookingFormBinding,
    private val fragment: BookingCreationFragment,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.validateInputs(trackingId = 123)
        binding.timeRangeInput.setText(null)
        binding.errorInput.error = null
        fragment.updateFacilityEnabled()
    }
}
