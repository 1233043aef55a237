/*
 * Collects the community view model's Firebase token state and passes each value to
 * ResourceSignInHandler. Because of collectLatest, a handler that is still running is cancelled
 * when a newer value arrives. The block suspends for as long as the collection lasts.
 */
package com.jalletia.one.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateFlowCollectLambda(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            communityViewModel
                .firebaseTokenState
                .collectLatest(
                    ResourceSignInHandler(this)
                )
        }
    }
}
