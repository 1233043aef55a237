/*
 * Supplies notification pages to the Paging library, keyed by page number starting at 1. Each load
 * picks an endpoint from the stored office centre id, wraps the items with neighbour keys, and
 * turns exceptions into error results. Every outcome, including refresh keys, is sent to the
 * shared listeners before being returned.
 */
package app.log2

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.callbacks2.ConfigurableAction
import app.callbacks2.DetailsLogThunk
import app.notifications.api.NotificationApi
import app.util.executeSafely
import com.jalletia.one.notifications.model.Notification
import com.jalletia.one.view.activity.ErrorAndShapeLog
import com.jalletia.one.view.activity.SwitchLogSupplier
import rx.LazyFactory.createLazy
import auth.AuthRepository

class ItemPagingSource(
    private val apiService: NotificationApi,
    private val authRepository: AuthRepository
) : PagingSource<Long, Notification>() {

    private val listeners = createLazy(SwitchLogSupplier(2))

    override fun getRefreshKey(state: PagingState<Long, Notification>): Long? {
        val anchorPosition = state.anchorPosition
        // The refresh key comes from the page nearest the anchor: its previous key plus one,
        // otherwise its next key minus one; with no anchor it is null.
        val result = if (anchorPosition != null) {
            val closestPage = state.closestPageToPosition(anchorPosition)
            closestPage?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        } else {
            null
        }
        listeners.send(DetailsLogThunk(result, 3))
        return result
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Notification> {
        // A null key marks the first load, so loading starts at page 1.
        val page = params.key ?: 1L
        listeners.send(PositionLogSupplier(page))
        listeners.send(ConfigurableAction(3, params))
        val result = try {
            // A non-zero office centre id selects that centre's notifications for the user; zero
            // falls back to the user's own list. Both are sorted by createdDate, newest first.
            val response = executeSafely{ if (authRepository.getOfficeCentreId() != 0L) {
                apiService.getOfficeCentreNotifications(
                    authRepository.getOfficeCentreId(),
                    authRepository.getUserId(),
                    page, params.loadSize.toLong(),
                    "createdDate",
                    "DESC"
                )
            } else {
                apiService.getNotifications(
                    authRepository.getUserId(),
                    page, params.loadSize.toLong(),
                    "createdDate",
                    "DESC"
                )
            }}

            // A null response, body, data or item list all yield an empty page.
            val items = response?.body()?.data?.items ?: emptyList()

            // Page 1 has no previous key, and an empty page ends paging; otherwise the next key
            // advances by loadSize / 15, so page 2 with a load size of 45 gives next key 5.
            LoadResult.Page(
                data = items,
                prevKey = if (page != 1.toLong()) page - 1 else null,
                nextKey = if (items.isEmpty()) null else page + params.loadSize / 15
            )
        } catch (e: Exception) {
            // The caught exception becomes an error result, which is still logged below like a
            // successful page.
            LoadResult.Error(e)
        }
        listeners.send(ErrorAndShapeLog(result, 2))
        return result
    }
}
