package app.concierge

import com.jalletia.one.view.activity.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import app.resourceids.FeatureResourceIds
import kotlinx.coroutines.launch

/**
 * The concierge services of the current office (Building tab, srv_concierge_services): loan
 * items and ride hailing, as the office's add-ons allow, plus general feedback. Each tile opens
 * its service through [ServiceClickAction]; [ObtaVoListHandler] renders the list.
 *
 * Arguments: ARG_ACCOUNT_ID, the office centre the services belong to.
 */
class ConciergeServicesFragment : HiltFragmentBase() {

    var binding: ConciergeServicesBinding? = null

    val obtaVoViewModel: ObtaVoViewModel by viewModels()

    /** The office centre the services were opened for; 0 when the argument is missing. */
    val accountId: Long get() = arguments?.getLong("ARG_ACCOUNT_ID") ?: 0L

    /** Passes every value the LiveData emits to a plain function. */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            setTitleText(getString(FeatureResourceIds.fm_concierge_services))
            setLeftButtonVisible(true)
            setLeftButtonClickListener { onBackPressedDispatcher.onBackPressed() }
            setRightButtonVisible(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConciergeServicesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadServices()
    }

    /** Loads the services again; the list shows the loading view until the result arrives. */
    fun loadServices() {
        val liveData = MutableLiveData<Resource<List<FmServiceInfo>>>()
        liveData.observe(viewLifecycleOwner, FunctionObserver(ObtaVoListHandler(this, 0)))
        viewLifecycleOwner.lifecycleScope.launch { obtaVoViewModel.loadConciergeServices(liveData) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
