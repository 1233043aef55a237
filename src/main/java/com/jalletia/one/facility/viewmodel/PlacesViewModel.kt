/*
 * Keeps a map of PlaceInfo lists keyed by string in the injected KeyValueStore, creates it when
 * the store has none, and exposes it as placesCache.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.ViewModel
import app.booking.BookingRepository
import app.store.KeyValueStore
import app.util.DispatcherProvider
import auth.AuthRepository
import com.jalletia.one.facility.model.PlaceInfo
import rx.LazyFactory

class PlacesViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: BookingRepository,
    private val authRepository: AuthRepository,
    inMemoryCacheRepository: KeyValueStore
) : ViewModel() {

    val placesCache: MutableMap<String, List<PlaceInfo>>

    init {
        LazyFactory.create {}

        // The cache map lives in the shared in-memory store; create it on first use
        if ((inMemoryCacheRepository.get(KEY_PLACES_CACHE) as MutableMap<String, List<PlaceInfo>>?) == null) {
            inMemoryCacheRepository.set(KEY_PLACES_CACHE, mutableMapOf<String, List<PlaceInfo>>())
        }
        placesCache =
            (inMemoryCacheRepository.get(KEY_PLACES_CACHE) as MutableMap<String, List<PlaceInfo>>?)!!
    }

    companion object {
        /**
         * Unlike the keys of the other view models in this package, this key is private, so code
         * outside this class cannot look the map up in the store by this constant.
         */
        private const val KEY_PLACES_CACHE =
            "PlacesViewModel.KEY_PLACES_CACHE"
    }
}
