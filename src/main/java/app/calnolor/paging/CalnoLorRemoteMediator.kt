/*
 * Fills the local database with the PAST tab for the current user and office centre, one remote
 * page at a time. Each refresh or append fetches the same page number from two endpoints,
 * applications and instances, tags each item with its info type, and merges both lists by latest
 * start date. The merged rows and the page number just fetched are written in one transaction, and
 * that stored page number is where the next append continues. Prepending is never done.
 */
package app.calnolor.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.obtavo.api.ObtaVoApi
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.obtavo.constants.SpBookingTab
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.SpInfoType
import dao.fetchRemotePage
import dao.insertRemotePage
import dao.toDbEntity
import logging.Logging
import app.util.executeSafely

@OptIn(ExperimentalPagingApi::class)
class CalnoLorRemoteMediator(
    private val database: CalnoLorInfoDatabase,
    val apiService: ObtaVoApi,
    val authRepository: AuthRepository,
    val sortOrder: SortOrder
) : RemoteMediator<Int, CalnoLorInfoDbEntity>() {
    val events = Logging.logger {}
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CalnoLorInfoDbEntity>
    ): MediatorResult {
        events.emit { loadType }
        // This shadows the constructor property. Below, plain sortOrder is this value and is used
        // as the database key, while the API calls read this.sortOrder.value directly.
        val sortOrder = sortOrder.value
        return try {
            val currentPage = when (loadType) {
                LoadType.REFRESH -> 1L
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                // With no items loaded yet, an append starts over at page 1. Otherwise it
                // continues from the page last stored for this sort value and the PAST tab, so a
                // stored page 3 gives page 4.
                LoadType.APPEND -> {
                    val lastItem = state.lastItemOrNull()
                    if (lastItem != null) {
                        val pastPage = database.getCalnoLorInfoDao().fetchRemotePage(sortOrder, "PAST")
                        pastPage + 1
                    } else 1L
                }
            }
            events.emit { currentPage }

            val response = executeSafely {
                apiService.getCalnoLorApplicationsByTab(
                    tenantId = authRepository.getOfficeCentreId(),
                    propertyId = authRepository.getUserId(),
                    page = currentPage,
                    limit = state.config.pageSize.toLong(),
                    tab = SpBookingTab.PAST,
                    sort = "referenceNo",
                    sortOrder = this.sortOrder.value
                )
            }
            events.emit { response }
            // A null response also fails here, with null as the code in the message, and nothing
            // is written to the database.
            if (response == null || !response.isSuccessful) {
                return MediatorResult.Error(IllegalStateException("Request failed: ${response?.code()}"))
            }
            val applications = response?.body()?.data?.items?.map {
                it.copy(infoType = SpInfoType.APPLICATION)
            } ?: emptyList()
            events.emit { applications }
            val pastResponse = executeSafely {
                apiService.getCalnoLorInstancePage(
                    tenantId = authRepository.getOfficeCentreId(),
                    userId = authRepository.getUserId(),
                    accountId = authRepository.getAccountId(),
                    page = currentPage,
                    size = state.config.pageSize.toLong(),
                    bookingTab = SpBookingTab.PAST,
                    prioritiseBy = "referenceNo",
                    sortBy = this.sortOrder.value
                )
            }
            events.emit { pastResponse }
            // Both requests must succeed before any write, so a failure here discards the
            // applications already fetched.
            if (pastResponse == null || !pastResponse.isSuccessful) {
                return MediatorResult.Error(IllegalStateException("Request failed: ${pastResponse?.code()}"))
            }
            val pasts = pastResponse?.body()?.data?.items?.map {
                it.copy(infoType = SpInfoType.INSTANCE)
            } ?: emptyList()

            events.emit { pasts }
            // Items from both sources are interleaved by start date rather than kept in request
            // order.
            val mergedSorted = (applications + pasts).sortedWith(StartDateDescComparator())
            events.emit { mergedSorted }
            // The page record, the refresh delete and the inserts commit together, so the stored
            // page and the cached rows stay in step.
            database.withTransaction {
                val calnoLorDao = database.getCalnoLorInfoDao()
                //store the last fetched page
                calnoLorDao.insertRemotePage(sortOrder, "PAST", currentPage)
                // A refresh deletes the cached PAST rows for this user, office centre and sort
                // value before the new page is inserted.
                if (loadType == LoadType.REFRESH) {
                    events.emit { "Clearing cached entries" }
                    calnoLorDao.deleteEntries(
                        userId = authRepository.getUserId(),
                        officeCentreId = authRepository.getOfficeCentreId(),
                        sortDirection = sortOrder,
                        tab = "PAST"
                    )
                }
                val entities = mergedSorted.map {
                    toDbEntity(
                        it,
                        propertyId = authRepository.getUserId(),
                        tenantId = authRepository.getOfficeCentreId(),
                        sortOrderValue = sortOrder,
                        tabKey = "PAST"
                    )
                }
                events.emit { entities }
                calnoLorDao.insertEntries(ArrayList(entities))
            }
            // Pagination ends only when neither source returns items for this page.
            MediatorResult.Success(endOfPaginationReached = mergedSorted.isEmpty())
        } catch (e: Exception) {
            // Exceptions, including ones from the database transaction, become an error result.
            MediatorResult.Error(e)
        }
    }
}
