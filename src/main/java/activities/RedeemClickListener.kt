/*
 * Handles a click by switching on the kind given at construction and casting the stored fragment
 * to the type that kind needs. Kind 0 shows a loading indicator and asks the fragment's account
 * switcher for the account list. Kind 1 submits a promotion redemption, and any other kind opens
 * the account switcher. A redemption builds a request from the scanned QR code and launches a
 * coroutine on the view model's IO dispatcher, handing it a fresh MutableLiveData. That LiveData
 * is then observed through the fragment's view lifecycle owner.
 */
package activities

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import activities2.PromotionRedemptionSubmitter
import app.accountsetup.ObtaVoFragment
import app.community.events.PromotionRedemptionAction
import app.feedback.callbacks.ResourceStatusLambda
import app.obtavo.ui.PromoRedemptionFragment
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.view.activity.showLoading
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.launch
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.PromotionRedemptionInfo

/**
 * Click listener shared by several fragments; [kind] selects which action runs.
 */
class RedeemClickListener(
    private val target: BaseFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            ACCOUNT_SWITCHER -> {
                // The cast throws ClassCastException if a listener built with kind 0 is attached
                // to any other fragment type.
                val f = target as ActivitiesFragment
                f.mainActivity?.let { activity ->
                    showLoading(activity, 3)
                }
                f.accountSwitcher.fetchAccountList(AccountSelectionHandler(f, 0))
            }
            PROMO_SUBMIT -> {
                val f = target as PromoRedemptionFragment
                // A redemption id of -1 selects the community path, keyed by promotion id; any
                // other id goes to the activities view model, keyed by that redemption id.
                if (f.promotionRedemptionId == -1L) {
                    // Promotion redemption through the community view model.
                    val cvm = f.communityViewModel
                    val request = PromotionRedemptionRequest(
                        qrScanResult = f.scannedQrCode,
                        promotionId = f.promotion.id,
                    )
                    // The LiveData is created before the launch and observed after it. A value set
                    // before observation starts is still delivered, because LiveData hands its
                    // latest value to a newly active observer.
                    val result = MutableLiveData<Resource<PromotionRedemptionInfo>>()
                    cvm.viewModelScope.launch(
                        cvm.dispatchers.io(),
                        block = PromotionRedemptionAction(result, cvm, request),
                    )
                    val resultObserver = PromoRedemptionFragment.ResultObserver(
                        ResultDispatcher(f, 2),
                    )
                    // If no view lifecycle owner exists, nothing observes the result; otherwise
                    // observation ends when that view is destroyed.
                    f.viewLifecycleOwnerLiveData.getValue()?.let { lifecycle ->
                        result.observe(lifecycle, resultObserver)
                    }
                } else {
                    // Activities promotion redemption.
                    val vm = f.activitiesViewModel
                    val request = PromotionRedemptionRequest(
                        qrScanResult = f.scannedQrCode,
                        promotionRedemptionId = f.promotionRedemptionId,
                    )
                    val result = MutableLiveData<Resource<PromotionRedemptionInfo>>()
                    vm.viewModelScope.launch(
                        vm.dispatchers.io(),
                        block = PromotionRedemptionSubmitter(result, vm, request),
                    )
                    val resultObserver = PromoRedemptionFragment.ResultObserver(
                        ResourceStatusLambda(f, 1),
                    )
                    f.viewLifecycleOwnerLiveData.getValue()?.let { lifecycle ->
                        result.observe(lifecycle, resultObserver)
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1 ends here, so the target must be an
                // ObtaVoFragment.
                val f = target as ObtaVoFragment
                f.openAccountSwitcher()
            }
        }
    }

    companion object {
        const val ACCOUNT_SWITCHER = 0
        const val PROMO_SUBMIT = 1
    }
}
