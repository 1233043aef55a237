/*
 * Pages ElreRelInstance records for one account from the remote API, keyed by 1-based Long page
 * numbers. load maps the requested status to a pair of API statuses, fetches one page ordered by
 * reference number, and wraps the items in a Page or any thrown exception in an Error.
 * getRefreshKey picks the page to reload from the page nearest the anchor position. Each step logs
 * through pageCache.
 */
package app.calnolor.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.obtavo.api.ObtaVoApi
import app.util.executeSafely
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus
import com.jalletia.one.obtavo.model.ElreRelInstance
import rx.LazyFactory

class CalnoLorPagingSource(
    val accountId: Long,
    val apiService: ObtaVoApi,
    val authRepository: AuthRepository,
    val status: ElreRelInstanceStatus,
    val sortOrder: SortOrder,
) : PagingSource<Long, ElreRelInstance>() {
    val pageCache = LazyFactory.create {}

    override fun getRefreshKey(state: PagingState<Long, ElreRelInstance>): Long? {
        // The key is the page after the closest page's prevKey, or else the page before its
        // nextKey: prevKey 3 gives 4, and a first page with nextKey 5 also gives 4. With no anchor
        // the result is null.
        return state.anchorPosition?.let { achorPos ->
            val previous = state.closestPageToPosition(achorPos)?.prevKey
            previous?.plus(1)
                ?: state.closestPageToPosition(achorPos)?.nextKey?.minus(1)
        }.also {
            pageCache.log { "Refresh key: $it" }
        }
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ElreRelInstance> {
        // A null key means the first load, so paging starts at page 1.
        val page = params.key ?: 1L
        pageCache.log { "Loading page $page" }
        pageCache.log { "Load params: $params" }
        // Map the requested status to the statuses the API filters by
        val statusesArg = when (status) {
            ElreRelInstanceStatus.UPCOMING,
            ElreRelInstanceStatus.ACTIVE
                -> listOf(ElreRelInstanceStatus.ACTIVE.name, ElreRelInstanceStatus.UPCOMING.name)

            ElreRelInstanceStatus.PAST,
            ElreRelInstanceStatus.CANCELLED
                -> listOf(ElreRelInstanceStatus.CANCELLED.name, ElreRelInstanceStatus.PAST.name)
        }
        val result = try {
            val response = executeSafely {
                apiService.getElreRelInstances(
                    userId = authRepository.getUserId(),
                    tenantId = authRepository.getOfficeCentreId(),
                    accountId = accountId,
                    page = page,
                    pageSize = params.loadSize.toLong(),
                    status = statusesArg,
                    orderBy = "referenceNo",
                    orderDirection = sortOrder.value
                )
            }
            // A null response, body or data counts as no items.
            val items = response?.body()?.data?.items ?: emptyList()
            // An empty page ends appending. Otherwise the key grows by loadSize / 10 in integer
            // division, so loadSize 30 on page 2 gives 5.
            val nextKey =
                if (items.isEmpty()) null else page + params.loadSize / 10
            LoadResult.Page(
                data = items,
                prevKey = if (page != 1L) page - 1 else null,
                nextKey = nextKey
            )
        }
        catch (e: Exception) {
            LoadResult.Error(e)
        }
        pageCache.log { "Load result: $result" }
        return result
    }

}
