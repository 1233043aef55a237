/*
 * Fetches the account summary from the view model's repository and publishes it as invite settings
 * into the given LiveData, setting loading first and then the result converted by toResource
 * inside initializeResource.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.InviteSettingInfo
import kotlinx.coroutines.CoroutineScope

class InviteSettingLoader(
        private val liveData: MutableLiveData<Resource<InviteSettingInfo>>,
        private val model: FacilityViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Set through value, so this call must happen on the main thread.
        liveData.value = Resource.loading(null)
        initializeResource(liveData, null) {
            model.repository.getAccountSummary().toResource().let {
                liveData.value = it
            }
        }
    }
}
