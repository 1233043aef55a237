/*
 * Handles the result of cancelling a sign-up: SUCCESS shows a cancellation message and then hands
 * the NavController to handleSignUpCancelled, ERROR shows the error message, and LOADING or any
 * other status does nothing.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Status
import res.StringResIds
import androidx.navigation.NavController

class SignUpStatusCallback(
    private val fragment: CommunityEventDetailsFragment,
    private val navigateAction: NavController
) : (Status, String?) -> Unit {
    override fun invoke(status: Status, message: String?) {
        if (status == Status.SUCCESS) {
            fragment.showMessage(fragment.getString(StringResIds.your_sign_up_has_been_cancelled))
            fragment.handleSignUpCancelled(navigateAction)
        } else if (status == Status.ERROR) {
            // Blank error messages are passed on as null
            fragment.showError(if (message == null || message.isBlank()) null else message)
        }
    }
}
