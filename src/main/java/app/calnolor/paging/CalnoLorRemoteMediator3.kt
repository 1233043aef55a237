/*
 * Feeds a Room-cached paging list of season parking entries from the backend. load picks a page
 * number from the load type, fetches that page through FetchBookingLambda, marks each item as an
 * application and writes the batch to the cache in one database transaction through
 * SaveBookingsLambda. The next append page comes from the DAO's fetchRemotePage for the current
 * sort direction and the "ACTIVE" status, so appends depend on what the cache already holds.
 */
package app.calnolor.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.obtavo.api.ObtaVoApi
import app.util.executeSafely
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpInfoType
import dao.fetchRemotePage
import retrofit2.Response
import rx.EventChannel
import rx.LazyFactory

/** The active season parking passes, fetched page by page (FetchBookingLambda) into the cache (SaveBookingsLambda). */
@OptIn(ExperimentalPagingApi::class)
class CalnoLorRemoteMediator3(
    val database: CalnoLorInfoDatabase,
    val apiService: ObtaVoApi,
    val authRepository: AuthRepository,
    val sortOrder: SortOrder
) : RemoteMediator<Int, CalnoLorInfoDbEntity>() {

    val events: EventChannel = LazyFactory.create {}

    override suspend fun load(loadType: LoadType, state: PagingState<Int, CalnoLorInfoDbEntity>): MediatorResult {
        val sortDirection = sortOrder.value
        return try {
            // Refresh restarts at page 1 and prepend ends at once. Append also starts at 1 while
            // nothing is loaded; otherwise it asks for the DAO's page plus one, e.g. 3 becomes 4.
            val page = when (loadType) {
                LoadType.REFRESH -> 1L
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> if (state.lastItemOrNull() == null) 1L
                    else database.getCalnoLorInfoDao().fetchRemotePage(sortDirection, "ACTIVE") + 1
            }
            @Suppress("UNCHECKED_CAST")
            val response = executeSafely { FetchBookingLambda(this, page, state, sortDirection).invoke() }
                as Response<BackEndResponse<PagedData<CalnoLorInfo2>>>?
            if (response == null || !response.isSuccessful) {
                // A null response or a non-2xx status becomes an error result whose message
                // carries the HTTP code.
                return MediatorResult.Error(IllegalStateException("Request failed: ${response?.code()}"))
            }
            val bookings = response?.body()?.data?.items?.map { it.copy(infoType = SpInfoType.APPLICATION) } ?: emptyList()
            // Room's withTransaction keeps the page's writes together, so readers of the cache
            // never see half a page.
            database.withTransaction { SaveBookingsLambda(this, sortDirection, page, loadType, bookings).invoke() }
            // An empty page ends pagination; a page with any item allows another append.
            MediatorResult.Success(endOfPaginationReached = bookings.isEmpty())
        } catch (e: Exception) {
            // Any exception thrown while paging, including inside the transaction, is returned as
            // an error result instead of escaping load.
            MediatorResult.Error(e)
        }
    }
}
