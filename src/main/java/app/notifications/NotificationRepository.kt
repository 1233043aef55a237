/*
 * Serves notifications from NotificationApi and chooses between office-centre and user-only
 * endpoints on each call by the office centre id in AuthRepository. The single-page load and the
 * all-notifications call both take the office-centre variant when that id is nonzero and the
 * user-only one when it is zero, and each sends an empty JsonObject body. The paging flow gives
 * ItemPagingSource the same api and auth repository.
 */
package app.notifications

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.notifications.api.NotificationApi
import auth.AuthRepository
import com.google.gson.JsonObject
import app.log2.ItemPagingSource
import com.jalletia.one.common.model.BackEndResponse
import retrofit2.Response
import com.jalletia.one.notifications.model.Notification
import kotlinx.coroutines.flow.Flow
import rx.LazyFactory

class NotificationRepository(
    val apiService: NotificationApi,
    val authRepository: AuthRepository
) : app.log2.NotificationRepository {

    /**
     * Each new repository creates its logger, which is not kept.
     */
    init {
        LazyFactory.create {}
    }

    override suspend fun loadNotificationsPage(pageIndex: Long): Response<BackEndResponse<Notification>> {
        // The id is read twice, once to choose the endpoint and once as an argument; zero picks
        // the user-only call.
        return if (authRepository.getOfficeCentreId() != 0L) {
            apiService.ackOfficeCentreNotification(
                authRepository.getOfficeCentreId(),
                authRepository.getUserId(),
                pageIndex,
                JsonObject()
            )
        } else {
            apiService.ackNotification(
                authRepository.getUserId(),
                pageIndex,
                JsonObject()
            )
        }
    }

    override fun notificationsFlow(): Flow<PagingData<Notification>> {
        // The page size is 15 with placeholders off; the factory builds a fresh ItemPagingSource
        // whenever the Pager asks for one, as Paging needs after each invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 15,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                return@Pager ItemPagingSource(apiService, authRepository)
            },
        ).flow
    }

    /**
     * Same endpoint choice as the page load, but with no page index, and the backend data is a
     * list.
     */
    override suspend fun registerListener(): Response<BackEndResponse<List<Notification>>> {
        return if (authRepository.getOfficeCentreId() != 0L) {
            apiService.ackAllForOfficeCentre(
                authRepository.getOfficeCentreId(),
                authRepository.getUserId(),
                JsonObject()
            )
        } else {
            apiService.ackAllNotifications(
                authRepository.getUserId(),
                JsonObject()
            )
        }
    }
}
