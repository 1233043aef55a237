/*
 * Loads mobile keys, reads endpoint details and releases the API repository. loadKeys starts a
 * MobileKeysLoader on the IO dispatcher inside viewModelScope, which cancels it when the ViewModel
 * is cleared, and hands it the same LiveData the caller gets back; readEndpointInfo instead reads
 * the optional manager synchronously on the calling thread.
 */
package com.jalletia.one.mobileaccess.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.api.AppApi
import app.mobileaccess.MobileKeysLoader

import app.util.DispatcherProvider
import app.util.Releasable

import com.jalletia.common.model.Resource
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.one.mobileaccess.model.EndpointInfo
import com.selbevia.origo.api.OrigoMobileKey

import kotlinx.coroutines.launch

import rx.EventChannel
import rx.LazyFactory

class MobileAccessViewModel(
    val dispatchers: DispatcherProvider,
    val repository: AppApi,
    val interactor: MobileAccessManager?
) : ViewModel(), Releasable {

    val lazyHolder: EventChannel = LazyFactory.create {}

    fun loadKeys(): MutableLiveData<Resource<List<OrigoMobileKey>>> {
        val liveData = MutableLiveData<Resource<List<OrigoMobileKey>>>()
        // Each call makes a new LiveData and starts a new load, so observers must watch the
        // instance returned by that call.
        viewModelScope.launch(dispatchers.io, block = MobileKeysLoader(liveData, this))
        return liveData
    }

    /** The SEOS id of this phone and the card number of its first mobile key, null where there is none. */
    fun readEndpointInfo(): EndpointInfo {
        val mobileKeys = interactor?.getMobileKeys()
        return EndpointInfo(mobileKeys?.endpointInfo?.seosId, mobileKeys?.listMobileKeys()?.firstOrNull()?.c())
    }

    override fun release() {
        viewModelScope.launch(dispatchers.io) {
            repository.release()
        }
    }
}
