package com.jalletia.one.trusteddevice.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Loggers
import app.trusteddevice.repository.TrustedDeviceService
import app.util.DispatcherProvider
import app.util.Releasable

class TrustedDeviceViewModel(
    val dispatchers: DispatcherProvider,
    val repository: TrustedDeviceService
) : ViewModel(), Releasable {

    val logger = Loggers.logger {}

    /**
     * Each call starts a new request and returns a fresh LiveData that receives one value, the
     * repository result.
     */
    fun requestAuthentication(
        emailAddress: String?, appId: String, username: String
    ): MutableLiveData<Any> {
        val state = MutableLiveData<Any>()
        viewModelScope.launch(dispatchers.io) {
            // postValue because this runs on the io dispatcher.
            state.postValue(repository.requestAuthenticationCode(emailAddress, appId, username))
        }
        return state
    }

    override fun release() {
        repository.release()
    }
}
