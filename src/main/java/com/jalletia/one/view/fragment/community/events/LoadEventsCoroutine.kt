/*
 * Sends two messages to the fragment's channel, then launches the details load in the given scope
 * unless this call is the skipped initial one.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.one.view.activity.MultiCaseAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

class LoadEventsCoroutine(
    private val fragment: CommunityEventDetailsFragment,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        fragment.eventChannel.send(EventDetailsLogSupplier(fragment, 0))
        fragment.eventChannel.send(MultiCaseAction(fragment, 1))
        // Clearing the flag uses up the skip, so the next call loads.
        if (fragment.isInitialLoadSkipped) {
            fragment.isInitialLoadSkipped = false
            return
        }
        // A missing argument id ends the call without loading.
        val id = fragment.eventArgs().id ?: return
        scope.launch { LoadDetailsCoroutine(fragment, id, navController).invoke() }
    }
}
