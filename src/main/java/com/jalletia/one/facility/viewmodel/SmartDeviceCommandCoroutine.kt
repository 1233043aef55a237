/*
 * Sends one command to a smart device: posts loading, turns the command data into JSON with
 * parcelableToJson, wraps it with the device id in a SmartDeviceCommand, and posts the
 * repository's reply as a Resource<SmartDevice>.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.parcelableToJson
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceCommand
import com.jalletia.one.facility.model.SmartDeviceCommandData

suspend fun FacilityViewModel.SmartDeviceCommandCoroutine(
    data: MutableLiveData<Resource<SmartDevice>>,
    deviceId: String,
    command: SmartDeviceCommandData,
    ) {
    data.postValue(Resource.loading(null))
    initializeResource(data, null) {
        data.postValue(repository.sendSmartDeviceCommand(
            SmartDeviceCommand(
                deviceId,
                command = command.parcelableToJson()
            )
        ).toResource())
    }
}
