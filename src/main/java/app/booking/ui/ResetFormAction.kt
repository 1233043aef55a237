/*
 * Revalidates the creation form with trackingId 125, clears the time range and the error, and then
 * recomputes whether the facility field is enabled.
 */
package app.booking.ui

import ui.binding.BookingFormBinding

class ResetFormAction(
    private val binding: BookingFormBinding,
    private val fragment: BookingCreationFragment,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.validateInputs(trackingId = 125)
        binding.timeRangeInput.setText(null)
        binding.errorInput.error = null
        fragment.updateFacilityEnabled()
    }
}
