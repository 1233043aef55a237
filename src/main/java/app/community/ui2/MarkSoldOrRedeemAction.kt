package app.community.ui2

import androidx.lifecycle.Observer
import app.obtavo.ui.PromoRedemptionFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.PromotionInfo

/**
 * The promotion read again after a redemption: it is cached as the redeemed promotion, which the
 * perk details screen shows in place of the one it was opened with.
 */
class MarkSoldOrRedeemAction(private val fragment: PromoRedemptionFragment) : Observer<Resource<PromotionInfo>> {
    override fun onChanged(value: Resource<PromotionInfo>) {
        if (value.status == Status.SUCCESS) {
            fragment.inMemoryCacheViewModel.put("global#KEY_REDEEMED_PROMOTION", value.data)
        }
    }
}
