/*
 * Routes each status of the promotion load to the main activity's loading indicator and error
 * display, and every branch other than LOADING hides the indicator that LOADING showed. When the
 * fragment has no main activity, those activity calls are skipped, but SUCCESS still sets the
 * promotion and calls onSuccess.
 */
package app.navigation.graph

import androidx.lifecycle.Observer
import app.obtavo.ui.PerkDetailsFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.PromotionInfo

/**
 * Kind 1: the promotion fetched by its ID on PerkDetailsFragment. On success it becomes the
 * fragment's initial promotion and onSuccess binds it.
 */
class CreatedLogSupplier(
    private val fragment: PerkDetailsFragment,
    private val onSuccess: () -> Any,
    private val kind: Int
) : Observer<Resource<PromotionInfo>> {
    override fun onChanged(value: Resource<PromotionInfo>) {
        when (value.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                // A success that carries no data still sets PromotionInfo.NA, so onSuccess always
                // runs with a promotion set.
                fragment.initialPromotion = value.data ?: PromotionInfo.NA
                onSuccess()
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.hideLoading()
                // The error resource goes to the activity's shared handler, with an empty
                // follow-up action.
                fragment.getMainActivity()?.handleResourceError(value) {}
            }
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showNoConnectionSnackbar {}
            }
        }
    }
}
