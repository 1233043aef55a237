/*
 * Turns a load Status and message into Compose state. isLoading is true only for LOADING. SUCCESS
 * clears submissionFailed, stamps the completion time and increments the fragment's reloadCount,
 * while ERROR shows the error and resets the stamp to 0.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Status
import androidx.navigation.NavHostController

class LoadingStateUpdater(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController,
    private val isLoading: MutableState<Boolean>,
    private val submissionFailed: MutableState<Boolean>,
    private val loadCompletedTimestamp: MutableLongState,
) : Function2<Status, String?, Unit> {
    override fun invoke(
        status: Status,
        message: String?
    ) {
        // Set before the branch, so every status other than LOADING, including unhandled ones,
        // turns loading off.
        isLoading.value = status == Status.LOADING
        when (status) {
            Status.SUCCESS -> {
                submissionFailed.value = false
                loadCompletedTimestamp.longValue = System.currentTimeMillis()
                fragment.reloadCount++
            }

            Status.ERROR -> {
                fragment.showError(
                    message.takeIf {
                        !it.isNullOrBlank()
                    },
                )
                // A zero stamp marks the load as not completed after an error.
                loadCompletedTimestamp.longValue = 0L
            }

            else -> {}
        }
    }
}
