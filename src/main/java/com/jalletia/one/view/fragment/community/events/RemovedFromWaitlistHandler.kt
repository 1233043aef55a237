/*
 * Handles the result of a waitlist removal. SUCCESS shows the localized confirmation and then runs
 * handleActionSuccess with the nav controller, ERROR hands the fragment its message, and other
 * statuses do nothing.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Status
import resources.R
import androidx.navigation.NavHostController

class RemovedFromWaitlistHandler(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController,
) : Function2<Status, String?, Unit> {
    override fun invoke(
        status: Status,
        message: String?
    ) {
        when (status) {
            Status.SUCCESS -> {
                // The confirmation is shown before handleActionSuccess runs.
                fragment.showSuccessMessage(
                    fragment.getString(R.string.you_have_been_removed_from_the_waitlist),
                )
                fragment.handleActionSuccess(navController)
            }

            Status.ERROR -> fragment.updateErrorMessage(
                if (message.isNullOrBlank()) {
                    null
                } else message,
            )

            else -> {}
        }
    }
}
