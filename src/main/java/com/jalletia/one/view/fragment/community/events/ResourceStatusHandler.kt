/*
 * Reacts to each Resource<Boolean> emission of a request on CommunityEventDetailsFragment, keeping
 * indexState and isSigningUp in step with it and reporting the status to a LoadingStateUpdater.
 * ERROR is passed to mainActivity.handleResourceError with a ProfileResultHandler built from the
 * callback, result and fragment.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.cyneza.ui2.MainActivityNavigator

class ResourceStatusHandler(
    val fragment: CommunityEventDetailsFragment,
    val callback: LoadingStateUpdater,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as Resource<Boolean>

        when (result.status) {
            Status.LOADING -> {
                // LOADING raises indexState by one; the fallback branch lowers it by one directly,
                // and SUCCESS passes -1 to ScrollIndexHelper.
                fragment.setScrollIndex(fragment.indexState.intValue + 1)
                callback.invoke(result.status, null)
            }

            // This branch itself neither calls callback nor changes indexState or isSigningUp.
            Status.ERROR -> {
                fragment.mainActivity?.handleResourceError(
                    result,
                    ProfileResultHandler(callback, result, fragment),
                )
            }

            Status.SUCCESS -> {
                callback.invoke(result.status, null)
                fragment.isSigningUp = false
                ScrollIndexHelper.applyIndexOffset(fragment.indexState, -1, fragment)
            }

            else -> {
                // Statuses other than the three named ones clear the pending flag, then show the
                // no-connection message.
                callback.invoke(result.status, null)
                fragment.isSigningUp = false
                fragment.setScrollIndex(fragment.indexState.intValue - 1)
                fragment.mainActivity?.let { activity ->
                    MainActivityNavigator.showConnectionFailure(activity)
                }
            }
        }
    }
}
