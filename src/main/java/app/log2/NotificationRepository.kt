package app.log2

import androidx.paging.PagingData
import com.jalletia.one.common.model.BackEndResponse
import retrofit2.Response
import com.jalletia.one.notifications.model.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationRepository  {
    /** Marks every notification read. */
    suspend fun registerListener(): Response<BackEndResponse<List<Notification>>>
    /** Marks one notification read and gives it back. */
    suspend fun loadNotificationsPage(page: Long): Response<BackEndResponse<Notification>>
    /**
     * Exposes notifications as a Paging stream.
     */
    fun notificationsFlow(): Flow<PagingData<Notification>>

    fun loadNotifications() = notificationsFlow()
}
