/*
 * Routes each registration Resource to the status callback and keeps the fragment's attendeeCount
 * as an in-flight request count: LOADING and SUCCESS pass offsets of +1 and -1 to
 * ScrollIndexHelper.applyIndexOffset, and CONNECTION_FAILURE sets it one lower directly.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.cyneza.ui2.MainActivityNavigator
import androidx.compose.runtime.MutableIntState

/**
 * Forwards the registration response to [callback] and keeps the pending request count up to date.
 */
class ResourceStatusDispatcher(
    private val fragment: CommunityEventDetailsFragment,
    private val callback: StatusListUpdateFunction
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                ScrollIndexHelper.applyIndexOffset(
                    fragment.attendeeCount as MutableIntState, 1, fragment
                )
                callback.invoke(Status.LOADING, null, null)
            }
            Status.SUCCESS -> {
                // The callback sees the success before registering is cleared and the count is
                // adjusted.
                callback.invoke(Status.SUCCESS, resource.data, null)
                fragment.registering = false
                ScrollIndexHelper.applyIndexOffset(
                    fragment.attendeeCount as MutableIntState, -1, fragment
                )
            }
            Status.CONNECTION_FAILURE -> {
                callback.invoke(Status.CONNECTION_FAILURE, null, resource.message)
                fragment.registering = false
                // A count of 1 becomes 0 here.
                fragment.setAttendeeCount((fragment.attendeeCount as MutableIntState).intValue - 1)
                val mainActivity = fragment.getMainActivity()
                if (mainActivity != null) {
                    MainActivityNavigator.showConnectionFailure(mainActivity)
                }
            }
            // ERROR leaves the count and the registering flag unchanged here; the activity's error
            // handling gets a ResourceErrorAction holding the callback, resource and fragment, and
            // nothing happens when no activity is attached.
            Status.ERROR -> {
                val mainActivity2 = fragment.getMainActivity()
                if (mainActivity2 != null) {
                    mainActivity2.handleResourceError(resource, ResourceErrorAction(callback, resource, fragment))
                }
            }
        }
    }
}
