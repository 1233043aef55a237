/*
 * Handles two unrelated result callbacks, chosen by kind. Kind 0 takes a splash activity's Int
 * result: anything other than RESULT_OK moves on to the next screen at once with the resource's
 * error code, while RESULT_OK sets a preference asking for the next screen on resume. Any other
 * kind responds to a text change in a booking form, revalidating the form and clearing a field
 * unless told to skip once.
 */
package com.jalletia.one.view.activity

import android.app.Activity
import app.booking.ui.BookingCreationFragment
import ui.binding.BookingFormBinding
import com.jalletia.common.model.Resource

class SplashResultHandler(
    private val kind: Int,
    private val activity: Any,
    private val resource: Any
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val splash = activity as SplashActivity
                val result = resource as Resource<*>
                val intValue = p1 as Int
                // Any result code other than RESULT_OK, including cancelled, takes this path.
                if (intValue != Activity.RESULT_OK)
                    splash.showNextScreen(result.errorCode)
                else with(splash.getSharedPrefs().edit()) {
                    putBoolean(
                            "KEY_SHOW_NEXT_SCREEN_ON_RESUME", true)
                    // commit writes the preference synchronously, so the flag is stored before
                    // this callback returns.
                    commit()
                }
            }
            else -> {
                val fragment = activity as BookingCreationFragment
                val binding = resource as BookingFormBinding
                p1 as String
                fragment.validateInputs()
                // When ignoreNextTextChange is set, the field is not cleared this time; it is
                // reset just below, so it skips only one change.
                if (!fragment.ignoreNextTextChange) {
                    binding.editText.setText(null)
                    binding.textInputLayout.error = null
                }
                fragment.ignoreNextTextChange = false
                fragment.updateFacilityEnabled()
            }
        }
    }
}
