/*
 * Turns each resource state from the list screen's request into shimmer visibility and error or
 * offline handling. Once loading has ended without a connection problem, it also applies the
 * permission-based layout. Every state is first sent to the fragment's event channel. The
 * resulting pair then decides whether the offline view or the permission check runs.
 */
package app.callbacks2

import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import extensions.showConnectionFailure
import rx.EventChannel

class PermissionStatusObserver(val fragment: EventListFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        val listFragment = fragment
        val channel: EventChannel = listFragment.eventChannel
        channel.send(LazyAhuLogMessage(it, 0))
        // first: loading has finished, second: the no-connection state is shown
        val (hasContent, hasNoConnection) = when (it.status) {
            Status.LOADING -> {
                listFragment.setShimmerVisible(true)
                false to false
            }

            Status.SUCCESS -> {
                listFragment.setShimmerVisible(false)
                true to false
            }

            Status.ERROR -> {
                listFragment.setShimmerVisible(false)
                listFragment.getMainActivity()?.handleResourceError(it, ErrorMessageAction(listFragment, it))
                // An error without a code counts as 500, so it and any code of 500 or more show
                // the no-connection view; a 404, for example, goes on to the permission check.
                true to ((it.errorCode ?: 500) >= 500)
            }

            Status.CONNECTION_FAILURE -> {
                listFragment.setShimmerVisible(false)
                listFragment.getMainActivity()?.showConnectionFailure()
                true to true
            }
        }
        if (hasContent) {
            channel.send(LazyOfflineLogMessage(hasNoConnection))
            if (hasNoConnection) {
                listFragment.showNoConnection()
            } else {
                // The user profile's permission wins; the config's value is used when the profile,
                // its permission states or the result is null.
                val hasShareMeetingInvite =
                    listFragment.userProfileViewModel.repository.getUserProfile()?.permissionStates?.hasShareMeetingInvite()
                        ?: listFragment.configViewModel.repository.getConfig().permissionStates.hasShareMeetingInvite()
                channel.send(PermissionLogger(hasShareMeetingInvite))
                // The top bar add action and the three views follow the same flag, and binding
                // must be set at this point.
                listFragment.setTopBarAddAction(hasShareMeetingInvite)
                if (hasShareMeetingInvite) {
                    val binding = listFragment.binding!!
                    binding.noPermissionView.visibility = View.GONE
                    binding.eventListView.visibility = View.VISIBLE
                    binding.createEventView.visibility = View.VISIBLE
                } else {
                    val binding = listFragment.binding!!
                    binding.noPermissionView.visibility = View.VISIBLE
                    binding.eventListView.visibility = View.GONE
                    binding.createEventView.visibility = View.GONE
                }
            }
        }
    }
}
