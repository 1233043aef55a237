/*
 * Loads promotion redemptions page by page from ActivityPromotionService, with pages numbered from
 * 1 and the server's totalPages deciding where the list ends; any exception, a failed response
 * included, becomes LoadResult.Error so Paging can show the error.
 */
package activities.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.community.model.PromotionRedemptionInfo
import rewards.api.ActivityPromotionService

/**
 * Page-numbered paging source of the user's promotion redemptions, the active ones or the past
 * ones, sorted by redemption date.
 */
class PromotionRedemptionPagingSource(
    private val apiService: ActivityPromotionService,
    private val userId: Long,
    private val sortOrder: SortOrder,
    private val isActive: Boolean
) : PagingSource<Long, PromotionRedemptionInfo>() {

    override fun getRefreshKey(state: PagingState<Long, PromotionRedemptionInfo>): Long? {
        val closestPage = state.anchorPosition?.let { state.closestPageToPosition(it) }
        // The anchor's page number is its previous key plus one or, on the first page, its next
        // key minus one; e.g. prevKey 2 gives 3. Null when there is no anchor or the page has
        // neither key.
        return closestPage?.prevKey?.plus(1L) ?: closestPage?.nextKey?.minus(1L)
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, PromotionRedemptionInfo> {
        // A null key is the first load, which starts at page 1.
        val page = params.key ?: 1L
        return try {
            val response = apiService.getPromotionRedemptions(
                userId, isActive, page, params.loadSize.toLong(), "redemptionDate", sortOrder.value
            )
            // A failed request is an error the list shows (empty state and snackbar), not an empty page.
            if (!response.isSuccessful) throw ResourceException(Resource.error(response.message(), response.code(), null))
            val data = response.body()?.data
            val items = data?.items ?: emptyList()
            // e.g. page 3 with totalPages 3 ends the list, and so does an empty page even below
            // totalPages; a missing body gives no items and ends it too.
            LoadResult.Page(
                data = items,
                prevKey = if (page != 1L) page - 1L else null,
                nextKey = if (items.isEmpty() || page >= (data?.totalPages ?: 0)) null else page + 1L
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
