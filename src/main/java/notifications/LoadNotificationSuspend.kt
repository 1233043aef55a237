/*
 * Loads one notification into LiveData. It first publishes a loading state, then fetches through
 * the view model's repository inside initializeResource and publishes the result as a Resource.
 */
package notifications

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.notifications.model.Notification
import com.jalletia.one.notifications.viewmodel.NotificationViewModel

suspend fun loadNotification(
    liveData: MutableLiveData<Resource<Notification>>,
    viewModel: NotificationViewModel,
    notificationId: Long,
) {
    liveData.value = Resource.loading(null)

    initializeResource(liveData, null) {
        val out = viewModel.repository.loadNotificationsPage(notificationId)
        liveData.value = out.toResource()
    }
}
