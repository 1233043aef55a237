/*
 * Keeps a device repository, an auth repository and a dispatcher provider as private properties;
 * construction only calls LazyFactory.create with an empty block.
 */
package com.jalletia.one.facility.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.booking.DeviceRepository
import app.util.DispatcherProvider
import auth.AuthRepository
import rx.LazyFactory

class BuildingDirectoryViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: DeviceRepository,
    private val authRepository: AuthRepository,
    sharedPreferences: SharedPreferences
) : ViewModel() {

    init {
        LazyFactory.create {}
    }
}
