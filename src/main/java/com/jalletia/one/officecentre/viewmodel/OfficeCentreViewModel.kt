/*
 * ViewModel that exposes dispatchers and a locker bridge to callers; its release() passes cleanup
 * on to that bridge.
 */
package com.jalletia.one.officecentre.viewmodel

import androidx.lifecycle.ViewModel

import rx.LazyFactory

import app.locker.LockerBridge

import app.util.DispatcherProvider
import app.util.Releasable

class OfficeCentreViewModel(
    @JvmField val dispatchers: DispatcherProvider,
    @JvmField val repository: LockerBridge
) : ViewModel(), Releasable {

    init {
        // The result is not kept
        LazyFactory.create { null }
    }

    /**
     * Nothing in this class ties this to onCleared, so owners must call it themselves.
     */
    override fun release() {
        repository.release()
    }
}
