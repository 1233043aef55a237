package app.accountsetup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.SwitchAccountRequest
import com.jalletia.one.auth.viewmodel.AuthViewModel
import kotlinx.coroutines.launch

/**
 * Switches the session to the office centre [officeCentreId] (POST switch-account). The returned
 * LiveData shows loading first, then the outcome of the call.
 */
fun AuthViewModel.selectAccount(officeCentreId: Long): MutableLiveData<Resource<Unit>> {
    val liveData = MutableLiveData<Resource<Unit>>(Resource.loading(null))
    viewModelScope.launch {
        initializeResource(liveData, null) {
            val response = repository.switchAccount(SwitchAccountRequest(officeCentreId))
            if (response.isSuccessful) repository.setOfficeCentreId(officeCentreId)
            liveData.value = response.toResource()
        }
    }
    return liveData
}
