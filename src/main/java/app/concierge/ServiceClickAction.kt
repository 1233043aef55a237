/*
 * Dispatches a tap on a service tile by matching the service's drawable resource id. Loan items
 * and general feedback navigate straight to their fragments. Ride hailing first loads system data
 * and lets RideHailingResultHandler open the browser, and an id matching none of the three does
 * nothing.
 */
package app.concierge

import androidx.lifecycle.viewModelScope
import app.obtavo.concierge.LoanItemsFragment
import app.obtavo.coroutines.SystemDataLoader
import app.resourceids.ServiceResourceIds
import com.jalletia.one.obtavo.model.FmServiceInfo
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import kotlinx.coroutines.launch

// Opens the screen for a tapped FM service, chosen by its drawable resource id.
class ServiceClickAction(
    val info: FmServiceInfo,
    val host: ConciergeServicesFragment
) : () -> Unit {
    override fun invoke() {
        when (info.drawableResourceId) {
            ServiceResourceIds.srv_loan_items -> {
                host.getMainActivity()?.navigateTo(LoanItemsFragment(), addToBackStack = true)
            }
            ServiceResourceIds.srv_ride_hailing -> {
                val value = host.obtaVoViewModel
                val liveData = MutableLiveData<Resource<List<SystemData>?>>()
                // SystemDataLoader gets the new liveData and the view model, and runs on the IO
                // dispatcher in viewModelScope, so the job belongs to the view model, not the
                // fragment.
                value.viewModelScope.launch(value.dispatchers.io()) { SystemDataLoader(liveData, value).load() }
                val observer = ConciergeServicesFragment.FunctionObserver(RideHailingResultHandler(host, 0))
                // Observing with the view lifecycle owner ties the observer to the fragment's
                // view; if no view exists at the time of the tap, nothing is observed.
                host.viewLifecycleOwnerLiveData.value?.let { owner -> liveData.observe(owner, observer) }
            }
            ServiceResourceIds.srv_general_feedback -> {
                host.getMainActivity()?.navigateTo(GeneralFeedbackFragment(), addToBackStack = true)
            }
        }
    }
}
