/*
 * Loads a QR code and releases its repository. loadQrCode gives a fresh LiveData to a QrCodeLoader
 * run on the IO dispatcher inside viewModelScope and returns it at once, so results arrive later
 * and the job stops when the ViewModel is cleared.
 */
package com.jalletia.one.mobileaccess.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.mobileaccess.QrCodeLoader
import app.qr3.QrCodeRepository

import app.util.DispatcherProvider
import app.util.Releasable

import com.jalletia.common.model.Resource
import com.jalletia.one.qr.model.QrCode

import kotlinx.coroutines.launch

import rx.EventChannel
import rx.LazyFactory

class QRViewModel(
    val dispatchers: DispatcherProvider,
    val repository: QrCodeRepository
) : ViewModel(), Releasable {

    val lazyHolder: EventChannel = LazyFactory.create {}

    fun loadQrCode(): MutableLiveData<Resource<QrCode>> {
        val liveData = MutableLiveData<Resource<QrCode>>()
        viewModelScope.launch(dispatchers.io, block = QrCodeLoader(liveData, this))
        return liveData
    }

    override fun release() {
        // Runs on IO without waiting, so release returns before the repository is released.
        viewModelScope.launch(dispatchers.io) {
            repository.release()
        }
    }
}
