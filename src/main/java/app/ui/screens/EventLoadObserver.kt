/*
 * Copies the current event resource from a Compose state into the event list state and the loading
 * flag state, and does nothing while no resource is stored. Loading and success both publish the
 * resource's data and differ only in the loading flag. A connection failure clears the flag and
 * shows a network error through the activity. Any other status goes to the activity's error
 * handling, with a retry as the fallback.
 */
package app.ui.screens

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.view.activity.MainActivity
import androidx.compose.runtime.MutableState

suspend fun observeEventsStateFlow(
    activity: MainActivity?,
    resourceState: MutableState<Resource<List<EventInfo>>?>,
    eventDetailsState: MutableState<List<EventInfo>?>,
    isLoadingEventDetailsState: MutableState<Boolean>,
) {
    val resource = resourceState.value ?: return

    when (resource.status) {
        Status.LOADING -> {
            eventDetailsState.value = resource.data
            isLoadingEventDetailsState.value = true
        }

        Status.SUCCESS -> {
            eventDetailsState.value = resource.data
            isLoadingEventDetailsState.value = false
        }

        Status.CONNECTION_FAILURE -> {
            isLoadingEventDetailsState.value = false
            activity?.showNetworkError { }
        }

        else -> {
            // When activity is null, no error handling runs and the loading flag keeps its
            // previous value.
            activity?.handleResourceError(
                resource = resource,
                otherError = {
                    activity.onRetry(
                        resource = resource,
                        isLoadingState = isLoadingEventDetailsState
                    )
                }
            )
        }
    }

}
