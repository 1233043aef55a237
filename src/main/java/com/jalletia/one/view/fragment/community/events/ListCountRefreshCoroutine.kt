/*
 * Runs as a coroutine body that posts a list update to the fragment, then syncs the activity
 * loading indicator with attendeeCount, which the fragment treats as a count of pending requests.
 */
package com.jalletia.one.view.fragment.community.events

import actions.ListUpdateAction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableIntState

/**
 * Shows the loading indicator while requests are pending and hides it once none are left.
 */
class ListCountRefreshCoroutine(
    private val fragment: CommunityEventDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.listUpdates.post(ListUpdateAction(fragment, 1))
        // A count of zero or below hides loading and resets the count to 0, so a negative value
        // from extra decrements is brought back to zero.
        if ((fragment.attendeeCount as MutableIntState).intValue <= 0) {
            val mainActivity = fragment.getMainActivity()
            if (mainActivity != null) {
                mainActivity.hideLoading()
            }
            fragment.setAttendeeCount(0)
        } else {
            val mainActivity = fragment.getMainActivity()
            if (mainActivity == null || !mainActivity.isLoading()) {
                val mainActivity2 = fragment.getMainActivity()
                if (mainActivity2 != null) {
                    mainActivity2.showLoading()
                }
            }
        }
    }
}
