package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.h0_2
import app.util.initializeResource
import app.util.parcelableToJson
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceCommand
import com.jalletia.one.facility.model.SmartDeviceCommandData

suspend fun FacilityViewModel.SmartDeviceCommandCoroutine(
    data: h0_2<Resource<SmartDevice>>,
    deviceId: String,
    command: SmartDeviceCommandData,
    ) {
    data.k(Resource.loading(null))
    data.initializeResource(null) {
        data.k(repository.sendSmartDeviceCommand(
            SmartDeviceCommand(
                deviceId,
                command = parcelableToJson(command)
            )
        ).toResource())
    }
}
