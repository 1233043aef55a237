package com.jalletia.one.facility.model

import com.jalletia.one.common.model.BackEndResponse
import retrofit2.Response

/** The state of one smart device as its screen follows it. */
sealed class SmartDeviceInfo {
    object Init : SmartDeviceInfo()
    data class Item(val response: Response<BackEndResponse<SmartDevice>>?) : SmartDeviceInfo()
    data class Success(val device: SmartDevice) : SmartDeviceInfo()
    data class Error(val exception: Exception) : SmartDeviceInfo()
}
