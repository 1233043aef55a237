/*
 * Asks the repository to refresh one smart device. It posts loading, then sends a
 * SmartDeviceAction carrying the id and the REFRESH action value, and posts the reply as a
 * Resource<SmartDevice>.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.constants.SmartDeviceActions
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceAction

suspend fun FacilityViewModel.SmartDeviceRefreshCoroutine(
    data: MutableLiveData<Resource<SmartDevice>>,
    deviceId: String,
    ) {
    data.postValue(Resource.loading(null))
    initializeResource(data, null) {
        data.postValue(repository.sendSmartDeviceAction(
            SmartDeviceAction(
                deviceId,
                action = SmartDeviceActions.REFRESH.action
            )
        ).toResource())
    }
}
