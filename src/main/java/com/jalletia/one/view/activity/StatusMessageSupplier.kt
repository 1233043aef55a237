/*
 * Builds status log text lazily for four cases chosen by kind, casting source to the type each
 * label reads a property from; a mismatched source throws ClassCastException when invoked.
 */
package com.jalletia.one.view.activity

import app.booking.ui.BookingCancellationFragment
import com.jalletia.one.auth.utils.AccessTokenAuthenticator
import app.login.ReloginFragment
import app.inject.ProfileEditFragment

class StatusMessageSupplier(private val source: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
            when (kind) {
                // Kinds 0 to 2 have their own labels; any other kind reads the header of a
                // BookingCancellationFragment.
                0 -> "onStatusChanged: status = " + (source as AccessTokenAuthenticator
                        .Status)
                1 -> "saveChanges: temp avatar = " + (source as ProfileEditFragment)
                        .photoPath
                2 -> "onResume: loginPromptShown = " + (source as ReloginFragment)
                        .loginTypeChecked
                else -> "onCreate: header = " + (source as BookingCancellationFragment).header
            }
}
