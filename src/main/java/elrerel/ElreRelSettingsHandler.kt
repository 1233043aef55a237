/*
 * Reacts to each state of the settings resource: loading shows the host's loading view, and every
 * other state hides it. On success it wires the terms link and picks a units handler by fragment
 * type. It then starts a unit load in the fragment's ObtaVoViewModel and observes the result on
 * the view lifecycle. Fragments of other types skip the load and run onLoaded at once. Errors go
 * to the host's error handling, and a failed connection goes to the no-network screen.
 */
package elrerel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.booking.ui.BookingInstanceAdapter
import app.obtavo.coroutines.AcUnitInfoLoadJob
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.AcUnitInfo
import com.jalletia.one.obtavo.model.ElreRelSettings
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.launch
import network.showNoNetworkErrorScreen

/**
 * The aircon-extension settings of a new-request form: once they arrive the terms link opens their
 * terms document and the user's units load, then onLoaded sets the form up.
 */
class ElreRelSettingsHandler(
    private val fragment: BaseFragment,
    private val onLoaded: () -> Any?,
) : (Resource<ElreRelSettings>) -> Unit {
    override fun invoke(resource: Resource<ElreRelSettings>) {
        when (resource.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                // The user's units load next; their handler fills the unit field, then runs onLoaded.
                val unitsHandler: ((Resource<List<AcUnitInfo>>) -> Unit)? = when (fragment) {
                    is NewAdHocExtensionFragment -> {
                        fragment.binding?.textViewTnc?.setOnClickListener(TermsClickListener(fragment, resource))
                        ExtensionResourceHandler(fragment, onLoaded)
                    }
                    is NewRecurringExtensionFragment -> {
                        fragment.binding?.textViewTnc?.setOnClickListener(TermsClickListener2(fragment, resource))
                        BookingInstanceAdapter(fragment, onLoaded, 1)
                    }
                    else -> null
                }
                // With no handler nothing would observe the units, so the load is skipped and
                // onLoaded runs directly.
                if (unitsHandler == null) {
                    onLoaded()
                    return
                }
                // A fresh LiveData for each success keeps this load's results apart from any
                // earlier one.
                val units = MutableLiveData<Resource<List<AcUnitInfo>>>()
                // ViewModelProvider returns the fragment's existing ObtaVoViewModel when there is
                // one, so the load runs in that model's scope.
                val model = ViewModelProvider(fragment, fragment.defaultViewModelProviderFactory)[ObtaVoViewModel::class.java]
                model.viewModelScope.launch { AcUnitInfoLoadJob(units, model)() }
                // Without a view lifecycle owner the units are never observed, so unitsHandler is
                // never called.
                fragment.viewLifecycleOwnerLiveData.value?.let { units.observe(it, Observer(unitsHandler)) }
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.handleResourceError(resource) {}
            }
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showNoNetworkErrorScreen()
            }
        }
    }
}
