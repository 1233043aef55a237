/*
 * Handles a resource for an ActivitiesFragment: it posts a TabPositionProcess event to the
 * fragment's event bus, then updates the notification badge, but only when the status is SUCCESS.
 */
package activities

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import events.TabPositionProcess

class StatusHandler(
    val owner: ActivitiesFragment
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        with(owner) {
            eventBus.post(TabPositionProcess(resource, 2))
            when (resource.status) {
                Status.SUCCESS -> {
                    updateNotificationBadge()
                }
                else -> {}
            }
        }
    }
}
