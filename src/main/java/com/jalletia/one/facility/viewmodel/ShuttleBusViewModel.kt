/*
 * Keeps a map from string to a single ShuttleBusInfo, not a list, in the injected KeyValueStore
 * under KEY_SCHEDULE_CACHE. It creates the map when absent and exposes it as scheduleCache.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.ViewModel
import app.store.KeyValueStore
import app.util.DispatcherProvider
import com.jalletia.one.facility.model.ShuttleBusInfo
import rx.LazyFactory
import auth.AuthRepository
import app.booking.ShuttleBusRepository

class ShuttleBusViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: ShuttleBusRepository,
    private val authRepository: AuthRepository,
    inMemoryCacheRepository: KeyValueStore
) : ViewModel() {

    val scheduleCache: MutableMap<String, ShuttleBusInfo>

    init {
        LazyFactory.create {}

        // The cache map lives in the shared in-memory store; create it on first use
        if ((inMemoryCacheRepository.get(KEY_SCHEDULE_CACHE) as MutableMap<String, ShuttleBusInfo>?) == null) {
            inMemoryCacheRepository.set(KEY_SCHEDULE_CACHE, mutableMapOf<String, ShuttleBusInfo>())
        }
        scheduleCache = (inMemoryCacheRepository.get(KEY_SCHEDULE_CACHE) as MutableMap<String, ShuttleBusInfo>?)!!
    }

    companion object { const val KEY_SCHEDULE_CACHE: String = "ShuttleBusViewModel.KEY_SCHEDULE_CACHE" }
}
