/*
 * Pages ElreRel records from the remote API by page number, with no local cache. Each load maps
 * the status to either a single status filter or a list of statuses and requests one page sorted
 * by reference number. It turns the result into a page whose next key steps forward by a fraction
 * of the load size. Every key chosen and every result is emitted to the logger.
 */
package app.calnolor.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.obtavo.api.ObtaVoApi
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.obtavo.constants.ElreRelStatus
import com.jalletia.one.obtavo.model.ElreRel
import logging.Logging
import app.util.executeSafely

class CalnoLorPagingSource2(
    val apiService: ObtaVoApi,
    val authRepository: AuthRepository,
    private val status: ElreRelStatus,
    val sortOrder: SortOrder
) : PagingSource<Long, ElreRel>() {
    val events = Logging.logger {}
    override fun getRefreshKey(state: PagingState<Long, ElreRel>): Long? {
        val refreshKey= state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
        events.emit { refreshKey }
        return refreshKey

    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ElreRel> {
        val currentPage = params.key ?: 1L
        events.emit { currentPage }
        events.emit { params }
        // APPROVED and PENDING are sent as the single status filter. PAST widens to three statuses
        // in the list filter. Any other status sends neither, so no status filter is applied.
        val scope: Pair<String?, List<String>?> = when (status) {
            ElreRelStatus.APPROVED, ElreRelStatus.PENDING -> {
                status.name to null
            }

            ElreRelStatus.PAST -> {
                null to listOf("PAST", "REJECTED", "TERMINATED")
            }

            else -> null to null
        }

        return try {
            val response = executeSafely {
                apiService.getCalnoLorApplicationsByType(
                    tenantId = authRepository.getOfficeCentreId(),
                    propertyId = authRepository.getUserId(),
                    page = currentPage,
                    limit = params.loadSize,
                    status = scope.first,
                    statuses = scope.second, // Pass as list
                    sort = "-referenceNo",
                    sortOrder = sortOrder.value
                )
            }

            // A null response or missing body becomes an empty list, which ends appending below.
            val sortedItems =
                response?.body()?.data?.items ?: emptyList()

            // The key advances by loadSize / 10 pages, so a loadSize of 30 from page 1 gives a
            // next key of 4.
            val nextKey = if (sortedItems.isEmpty()) null else currentPage + params.loadSize / 10
            // Page 1 has no previous page; every later page steps back by one.
            val prevKey = if (currentPage == 1L) null else currentPage - 1

            LoadResult.Page(
                data = sortedItems,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Any exception thrown while requesting becomes an error result instead of reaching
            // the pager.
            LoadResult.Error(e)
        }.also { result ->
            events.emit { result }
        }
    }

}
