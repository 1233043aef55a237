package com.jalletia.one.lanlenex.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.diagnostics.PreferenceOwner
import app.lanlenex.repository.LockerRepositoryImpl
import app.store.KeyValueStore
import app.util.DispatcherProvider
import auth.AuthRepository

/** The view model of the smart-locker screens, with the repository and caches that ViewModelFactory gives it. */
class LanleNexViewModel(
    val dispatchers: DispatcherProvider,
    val repository: LockerRepositoryImpl,
    val authRepository: AuthRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore,
) : ViewModel(), PreferenceOwner {
    override val preferences: SharedPreferences get() = persistentCache
    override val keyStore: KeyValueStore get() = volatileCache
}
