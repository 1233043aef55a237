package com.jalletia.one.trusteddevice.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logging
import app.trusteddevice.DeviceInfoLoader
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.DeviceInfo
import app.trusteddevice.repository.TrustedDeviceService
import app.util.DispatcherProvider
import app.util.Releasable

class TrustedDeviceViewModel(
    val dispatchers: DispatcherProvider,
    val repository: TrustedDeviceService
) : ViewModel(), Releasable {

    val logger = Logging.logger {}

    /**
     * Each call returns a fresh LiveData that receives loading, then the device info that the
     * repository builds from the three values.
     */
    fun requestAuthentication(
        emailAddress: String?, appId: String, username: String
    ): MutableLiveData<Resource<DeviceInfo>> {
        val state = MutableLiveData<Resource<DeviceInfo>>()
        viewModelScope.launch(dispatchers.io) {
            // The loader posts with postValue because this runs on the io dispatcher.
            DeviceInfoLoader(state, this@TrustedDeviceViewModel, emailAddress, appId, username).load()
        }
        return state
    }

    override fun release() {
        repository.release()
    }
}
