package app.notifications

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.notifications.api.NotificationApi
import auth.AuthRepository
import com.google.gson.JsonObject
import com.jalletia.common.model.Resource
import com.jalletia.one.notifications.model.Notification
import kotlinx.coroutines.flow.Flow
import registry.Registry

class NotificationRepository(
    val apiService: NotificationApi,
    val authRepository: AuthRepository
) : MessageRepository {

    /**
     * Each new repository registers another NotificationHandler with Registry.
     */
    init {
        Registry.register(NotificationHandler())
    }

    override suspend fun loadNotificationsPage(pageIndex: Long): Resource<NotificationResponse> {
        // A non-zero office-centre id routes to the office-centre endpoint; zero falls back to the
        // user-only call.
        return if (authRepository.officeCentreId() != 0L) {
            apiService.ackOfficeCentreNotification(
                authRepository.officeCentreId(),
                authRepository.userId(),
                pageIndex,
                JsonObject()
            )
        } else {
            apiService.ackNotification(
                authRepository.userId(),
                pageIndex,
                JsonObject()
            )
        }
    }

    /**
     * Each refresh gets a new NotificationPagingSource; pages hold 15 items and no placeholders
     * are shown.
     */
    override fun notificationsFlow(): Flow<PagingData<Notification>> {
        return Pager(
            config = PagingConfig(
                pageSize = 15,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                return@Pager NotificationPagingSource(loadNotificationsPage = ::loadNotificationsPage)
            },
        ).flow
    }

    override suspend fun registerListener(): Resource<NotificationListenerResponse> {
        // Same routing as page loading: an office-centre id of 0 selects the user-only endpoint.
        return if (authRepository.officeCentreId() != 0L) {
            apiService.ackAllForOfficeCentre(
                authRepository.officeCentreId(),
                authRepository.userId(),
                JsonObject()
            )
        } else {
            apiService.ackAllNotifications(
                authRepository.userId(),
                JsonObject()
            )
        }
    }
}
