package com.jalletia.one.facility.model

import com.jalletia.one.common.model.BackEndResponse
import retrofit2.Response

/** The state of the smart devices of a booked room as its screen follows them. */
sealed class SmartDeviceListInfo {
    object Init : SmartDeviceListInfo()
    data class Items(val response: Response<BackEndResponse<List<SmartDevice>>>?) : SmartDeviceListInfo()
    data class Success(val devices: List<SmartDevice>) : SmartDeviceListInfo()
    data class Error(val exception: Exception) : SmartDeviceListInfo()
}
