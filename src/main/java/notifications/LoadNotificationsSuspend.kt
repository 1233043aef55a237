/*
 * Loads the notification list into LiveData, publishing a loading state before initializeResource
 * runs the repository's registerListener call and publishes its result.
 */
package notifications

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.notifications.model.Notification
import com.jalletia.one.notifications.viewmodel.NotificationViewModel

suspend fun loadNotifications(
    liveData: MutableLiveData<Resource<List<Notification>>>,
    viewModel: NotificationViewModel,
) {
    liveData.value = Resource.loading(null)

    initializeResource(liveData, null) {
        val out = viewModel.repository.registerListener()
        liveData.value = out.toResource()
    }
}
