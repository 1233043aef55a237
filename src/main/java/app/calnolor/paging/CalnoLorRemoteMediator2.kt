/*
 * Fills the local CalnoLorInfo database from the network for a Room-backed pager, working in page
 * numbers that start at 1. Each refresh or append fetches two lists for the same page and tags the
 * first as APPLICATION and the second as INSTANCE. It then merges them, sorts them by descending
 * reference number and writes them in one database transaction. Prepends are never fetched. A
 * non-successful response or any exception becomes MediatorResult.Error, and progress goes to an
 * event channel at each step.
 */
package app.calnolor.paging

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import auth.AuthRepository
import app.booking.TaggedValueLambda
import androidx.paging.ExperimentalPagingApi
import androidx.room.withTransaction
import rx.EventChannel
import rx.LazyFactory
import app.feedback.callbacks.ImageLoadLambda
import app.obtavo.api.ObtaVoApi
import app.calnolor.ApplicationsLogLambda
import dao.fetchRemotePage
import app.ui.ActionCallback
import app.ui.PagingLogSupplier
import app.util.executeSafely
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpInfoType
import com.jalletia.one.view.fragment.ScreenLogFunction
import retrofit2.Response

@OptIn(ExperimentalPagingApi::class)
class CalnoLorRemoteMediator2(
    val database: CalnoLorInfoDatabase,
    val apiService: ObtaVoApi,
    val authRepository: AuthRepository,
    val sortOrder: SortOrder
) : RemoteMediator<Int, CalnoLorInfoDbEntity>() {

    val eventQueue: EventChannel = LazyFactory.create {}

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CalnoLorInfoDbEntity>
    ): MediatorResult {
        eventQueue.send(PagingLogSupplier(loadType, 1))
        val orderRevDir = sortOrder.value
        return try {
            val pageNumber = when (loadType) {
                LoadType.REFRESH -> 1L
                // This return leaves load at once, so the start of the list counts as reached
                // without any request.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val lastItem = state.lastItemOrNull()
                    // Nothing cached yet: start again from the first page
                    if (lastItem == null) {
                        1L
                    } else {
                        // The next page is one past the page number fetchRemotePage returns for
                        // this sort direction under the PENDING tab, so 3 gives 4.
                        database.getCalnoLorInfoDao().fetchRemotePage(
                            sortDirection = orderRevDir,
                            tab = "PENDING"
                        ) + 1
                    }
                }
            }
            eventQueue.send(PositionLoadLambdaL(pageNumber))
            // The same page number goes to both requests, so the two lists describe the same page.
            val parkingInfoResponse = executeSafely { CalnoLorReferenceLambda(this, (pageNumber.toLong()), state).invoke() } as Response<BackEndResponse<PagedData<CalnoLorInfo2>>>
            eventQueue.send(ScreenLogFunction(parkingInfoResponse, 3))
            // Either request failing stops the load before anything is written, so no partial page
            // reaches the database.
            if (!parkingInfoResponse.isSuccessful) {
                return MediatorResult.Error(IllegalStateException("Request failed: ${parkingInfoResponse.code()}"))
            }
            val applns = parkingInfoResponse.body()?.data?.items?.map {
                it.copy(SpInfoType.APPLICATION)
            } ?: emptyList()
            eventQueue.send(ApplicationsLogLambda(applns, 1))
            val altResponse = executeSafely { CalnoLorReferenceAltLambda(this, (pageNumber.toLong()), state).invoke() } as Response<BackEndResponse<PagedData<CalnoLorInfo2>>>
            eventQueue.send(ActionCallback(altResponse, 3))
            if (!altResponse.isSuccessful) {
                return MediatorResult.Error(IllegalStateException("Request failed: ${altResponse.code()}"))
            }
            val altAppln = altResponse.body()?.data?.items?.map {
                it.copy(SpInfoType.INSTANCE)
            } ?: emptyList()
            eventQueue.send(ImageLoadLambda(altAppln, 1))
            val infoList = applns + altAppln
            val sortedInfo = infoList.sortedWith(ParkingInfoComparator())
            eventQueue.send(TaggedValueLambda(sortedInfo, 3))
            // The sort direction, page number, load type and sorted list go to
            // CalnoLorInsertLambda inside one transaction, so the write is applied as a whole.
            database.withTransaction { CalnoLorInsertLambda(this, orderRevDir, (pageNumber.toLong()), loadType, sortedInfo).invoke() }
            // The positional argument is endOfPaginationReached: when neither request returns
            // items, appending ends.
            MediatorResult.Success(sortedInfo.isEmpty())
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

}
