package app.concierge

import androidx.lifecycle.viewModelScope
import app.obtavo.concierge.LoanItemsFragment
import app.obtavo.coroutines.SystemDataLoader
import app.resourceids.ServiceResourceIds
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.view.activity.ExtensionViewModelHelper
import com.jalletia.one.view.activity.HostActivity
import kotlinx.coroutines.launch

// Opens the screen for a tapped FM service, chosen by its drawable resource id.
class ServiceClickAction(
    val info: FmServiceInfo,
    val host: ConciergeServicesFragment
) : () -> Unit {
    override fun invoke() {
        // Only these three ids act; a null or other id makes the tap do nothing.
        when (info.drawableResourceId) {
            ServiceResourceIds.srv_loan_items -> {
                host.getMainActivity()?.let { HostActivity.navigate(it, LoanItemsFragment(), true, 6) }
            }
            ServiceResourceIds.srv_ride_hailing -> {
                val value = host.obtaVoViewModel
                val liveData = ExtensionViewModelHelper.liveDataFor(value)
                // The load runs on the io dispatcher in the view model scope, and its result
                // arrives only through liveData.
                value.viewModelScope.launch(value.dispatchers.io(), block = SystemDataLoader(liveData, value))
                val observer = ConciergeServicesFragment.FunctionObserver(RideHailingResultHandler(host, 0))
                // The observer is attached only while a view lifecycle owner exists; otherwise the
                // load still runs but nothing handles the result.
                host.viewLifecycleOwnerLiveData.value?.let { owner -> liveData.observe(owner, observer) }
            }
            ServiceResourceIds.srv_general_feedback -> {
                host.getMainActivity()?.let { HostActivity.navigate(it, GeneralFeedbackFragment(), true, 6) }
            }
        }
    }
}
