/*
 * Feeds a Paging 3 list with references from apiService.fetchReferences, keyed by 1-based Long
 * page numbers and sorted on referenceNo. load turns each response into a Page or an Error result,
 * and getRefreshKey picks the key to reload around the anchor position. Both methods emit event
 * objects to pagingEvents, and load emits once more with its result.
 */
package app.cart.service

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.util.executeSafely
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import rx.EventChannel
import rx.LazyFactory
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/** Pages through references, sorted by reference number in descending order. */
class ApiPagingSource(
    val apiService: ApiService,
    val authRepository: AuthRepository,
    val authenticated: Boolean
) : PagingSource<Long, Any>() {

    val pagingEvents: EventChannel =
        LazyFactory.create(LogTagProvider(0))

    override fun getRefreshKey(state: PagingState<Long, Any>): Long? {
        var refreshKey: Long? = null
        val anchorPos = state.anchorPosition
        if (anchorPos != null) {
            // A prevKey of 3 gives key 4. Only when prevKey is null, as on page 1, does nextKey -
            // 1 apply. With no anchor or no nearby page the key stays null, so the next load
            // starts at page 1.
            refreshKey = state.closestPageToPosition(anchorPos)?.prevKey?.let { it + 1 }
                ?: state.closestPageToPosition(anchorPos)?.nextKey?.let { it - 1 }
        }
        pagingEvents.emit(AlertDialogButtons(refreshKey, 0))
        return refreshKey
    }

    override suspend fun load(params: PagingSource.LoadParams<Long>): PagingSource.LoadResult<Long, Any> {
        // A null key marks the first load.
        val page = params.key ?: 1L
        pagingEvents.emit(PositionLogMessage(page))
        pagingEvents.emit(DispatchLambda(params, 0))
        pagingEvents.emit(DeferredActionMessage(this, 0))
        pagingEvents.emit(ConstantLogMessage(0))
        return try {
            val res = executeSafely {
                apiService.fetchReferences(
                    authenticated,
                    page,
                    params.loadSize.toLong(),
                    "referenceNo",
                    SortOrder.DESCENDING.value,
                    null
                )
            }

            // If res is not a Response, the cast throws ClassCastException, which is caught below
            // as an Error. An unsuccessful Response has a null body, so it yields an empty page
            // with no next key.
            val response: BackEndResponse<PagedData<Any>>? = (res as Response<*>).body() as BackEndResponse<PagedData<Any>>?

            val nextKey = if (response?.data?.items.isNullOrEmpty()) {
                // Null ends forward paging when the items are missing or empty. Otherwise page 2
                // with loadSize 30 gives 2 + 3 = 5, and a loadSize below 10 adds 0.
                null
            } else {
                // The next key moves ahead by loadSize / 10 pages.
                page + params.loadSize / 10
            }
            PagingSource.LoadResult.Page(
                data = response?.data?.items ?: emptyList(),
                prevKey = if (page == 1L) null else page - 1,
                nextKey = nextKey
            )
        } catch (exception: CancellationException) {
            // CancellationException is an Exception, so it must be rethrown before the general
            // catch, or cancellation would become an Error result.
            throw exception
        } catch (exception: Exception) {
            // Any other Exception is returned as an Error result instead of being thrown.
            PagingSource.LoadResult.Error<Long, Any>(exception)
        }.also {
            // Runs for both Page and Error; a rethrown cancellation skips it.
            pagingEvents.emit(ResultLogMessage(it, 0))
        }
    }

}
