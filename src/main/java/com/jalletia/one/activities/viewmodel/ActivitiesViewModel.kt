package com.jalletia.one.activities.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import app.diagnostics.PreferenceOwner
import app.store.KeyValueStore
import app.auth.AuthRepository
import app.repository.ActivitiesRepository
import app.util.DispatcherProvider
import app.util.RtdbMessage
import rx.EventChannel
import rx.LazyFactory

/**
 * Exposes the injected caches through PreferenceOwner, so callers asking for preferences or cache
 * get the same instances this view model was constructed with.
 */
class ActivitiesViewModel(
    val dispatchers: DispatcherProvider,
    val repository: ActivitiesRepository,
    val authRepository: AuthRepository,
    val persistentCache: SharedPreferences,
    val volatileCache: KeyValueStore,
) : ViewModel(), PreferenceOwner {
    val scope: EventChannel = LazyFactory.create(RtdbMessage(1))

    override fun getPreferences(): SharedPreferences = persistentCache
    override fun getCache(): KeyValueStore = volatileCache
}
