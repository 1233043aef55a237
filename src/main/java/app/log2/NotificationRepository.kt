package app.log2

import androidx.paging.PagingData
import com.jalletia.one.notifications.model.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationRepository  {
    suspend fun registerListener(): Any
    suspend fun loadNotificationsPage(page: Long): Any
    /**
     * Exposes notifications as a Paging stream.
     */
    fun notificationsFlow(): Flow<PagingData<Notification>>
}
