/*
 * On text change, revalidates the form and clears the selection field unless skipFieldReset is
 * set. The flag is reset each time, so it suppresses just one clear. Facility enablement is then
 * refreshed.
 */
package app.booking.ui

import ui.binding.BookingFormBinding

class ResetFieldCallback(
            private val binding: BookingFormBinding,
            private val fragment: BookingFormFragment
        ) : Function1<String, Unit> {
            override fun invoke(text: String) {
                fragment.validateInputs(119)
                if (fragment.skipFieldReset.not()) {
                    binding.selectionInput.setText(null)
                    binding.selectionLayout.setError(null)
                }
                fragment.skipFieldReset = false
                fragment.updateFacilityEnabled()
            }
        }
