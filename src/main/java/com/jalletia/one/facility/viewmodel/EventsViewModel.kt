/*
 * Keeps a map of PlaceInfo lists keyed by string in the injected KeyValueStore under
 * KEY_EVENTS_CACHE, creates it when the store has none, and exposes it as eventsCache.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.ViewModel
import app.booking.BookingRepository
import app.store.KeyValueStore
import app.util.DispatcherProvider
import auth.AuthRepository
import com.jalletia.one.facility.model.PlaceInfo
import rx.LazyFactory

class EventsViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: BookingRepository,
    private val authRepository: AuthRepository,
    inMemoryCacheRepository: KeyValueStore
) : ViewModel() {

    val eventsCache: MutableMap<String, List<PlaceInfo>>

    init {
        LazyFactory.create {}

        // The cache map lives in the shared in-memory store; create it on first use
        if ((inMemoryCacheRepository.get(KEY_EVENTS_CACHE) as MutableMap<String, List<PlaceInfo>>?) == null) {
            inMemoryCacheRepository.set(KEY_EVENTS_CACHE, mutableMapOf<String, List<PlaceInfo>>())
        }
        eventsCache = (inMemoryCacheRepository.get(KEY_EVENTS_CACHE) as MutableMap<String, List<PlaceInfo>>?)!!
    }

    companion object { const val KEY_EVENTS_CACHE: String = "EventsViewModel.KEY_EVENTS_CACHE" }
}
