package source

import activities.data.PromotionRedemptionPagingSource
import androidx.paging.PagingSource
import androidx.paging.PagingState
import auth.AuthRepository
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.model.PromotionRedemptionInfo
import rewards.api.ActivityPromotionService

/**
 * The user's promotion redemptions page by page (PromotionRedemptionPagingSource), made from the
 * auth repository as SortedListSupplier makes it: the user id is read when the source is made.
 */
class SortedActivitiesSource(
    apiService: ActivityPromotionService,
    authRepository: AuthRepository,
    sortOrder: SortOrder,
    isActive: Boolean
) : PagingSource<Long, PromotionRedemptionInfo>() {
    private val pages = PromotionRedemptionPagingSource(apiService, authRepository.getUserId(), sortOrder, isActive)

    override fun getRefreshKey(state: PagingState<Long, PromotionRedemptionInfo>): Long? = pages.getRefreshKey(state)

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, PromotionRedemptionInfo> = pages.load(params)
}
