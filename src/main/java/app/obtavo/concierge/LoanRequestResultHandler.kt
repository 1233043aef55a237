/*
 * Drives the main activity through a loan request lookup for one loanable item. It shows loading,
 * then on success hides it and navigates to a LoanRequestFragment built from the item and the
 * returned request, which may be null. Errors go to the activity's resource error handling with a
 * DispatchFunction. A connection failure hides loading and shows the no-network screen.
 */
package app.obtavo.concierge

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.model.LoanableItemInfo
import network.showNoNetworkErrorScreen

class LoanRequestResultHandler(private val fragment: LoanItemsFragment, private val loanableItem: LoanableItemInfo) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.navigateTo(
                    LoanRequestFragment.newInstance(itemDetails = loanableItem, request = result.data as LoanItemInfo?)
                )
            }
            Status.ERROR -> fragment.getMainActivity()?.handleResourceError(result, DispatchFunction(0, fragment, result))
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showNoNetworkErrorScreen()
            }
        }
    }
}
