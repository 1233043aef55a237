/*
 * Builds a value on demand from one argument, with count choosing how arg is cast and used. Counts
 * 0 and 1, and any count other than 0, 1 or 2, return a log string. Count 2 loads a promotion into
 * a PerkDetailsFragment, builds its image carousel, starts binding its details and returns Unit.
 */
package report

import app.ui.list.ImageCarouselAdapter
import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Resource
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.view.activity.PromotionInfoLogMessage
import com.jalletia.one.view.activity.SendExpiredTokenMessage
import kotlinx.coroutines.launch
import app.ui.MarketplaceMessageFunction
import app.obtavo.ui.PerkDetailsFragment
import app.booking.ui.BookingInstanceListFragment

class ReportPostCallback(val arg: Any, val count: Int) : () -> Any {
    /**
     * A mismatched arg type makes the cast throw ClassCastException. For example, count 1 with a
     * three-item list returns "load: Inserting 3 items...".
     */
    override fun invoke(): Any = when (count) {
        0 -> "ReportPostListener: resource = ${arg as Resource<*>}"
        1 -> { val items = arg as ArrayList<*>; "load: Inserting ${items.size} items..." }
        2 -> {
            val fragment = arg as PerkDetailsFragment
            val cache: InMemoryCacheViewModel = fragment.cacheViewModel
            val cachedPromotion = cache.get<PromotionInfo>("global#KEY_REDEEMED_PROMOTION")
            fragment.logger.debug(PromotionInfoLogMessage(cachedPromotion, 4))
            // Throws if neither the cache nor initialPromotion holds a promotion.
            val promotion = cachedPromotion ?: fragment.initialPromotion!!
            fragment.promotion = promotion
            fragment.logger.debug(MarketplaceMessageFunction(fragment, 2))
            val filePaths = fragment.promotion?.bannerImageFilePaths ?: emptyList()
            // Empty path strings are dropped, so ["a.png", ""] gives the adapter one image. A null
            // path list gives an empty adapter.
            fragment.perksAdapter = ImageCarouselAdapter(filePaths.filter { it.isNotEmpty() })
            fragment.logger.debug(SendExpiredTokenMessage(fragment, 4))
            // Runs in the view lifecycle scope, so the binding job is cancelled when the
            // fragment's view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch { PerkDetailsFragment.BindPromotionDetailsJob(fragment).process() }
            Unit
        }
        else -> { val list = (arg as BookingInstanceListFragment).selectedBookings; "onItemClicked: selectedInstances (${list.size}) = $list" }
    }
}
