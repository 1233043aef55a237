/*
 * A ViewModel whose only visible state is a rooms cache stored in the KeyValueStore under a fixed
 * key. Every instance built on the same store therefore reads and writes the same map.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import app.booking.BookingRepository
import rx.LazyFactory
import app.store.KeyValueStore
import app.util.DispatcherProvider
import com.jalletia.one.facility.model.PlaceInfo

class WellnessRoomsViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: BookingRepository,
    private val authRepository: AuthRepository,
    inMemoryCacheRepository: KeyValueStore
) : ViewModel() {

    companion object {
        private const val KEY_WELLNESS_ROOMS_CACHE = "WellnessRoomsViewModel.KEY_WELLNESS_ROOMS_CACHE"
    }

    /**
     * Kotlin runs initializers in declaration order, so this runs before roomsCache is set up.
     */
    init {
        LazyFactory.create(LazyValueProvider(0))
    }

    // Shared across instances through the in-memory cache; created on first use.
    private val roomsCache: MutableMap<String, List<PlaceInfo>> = run {
        // The first instance stores an empty LinkedHashMap, which keeps insertion order; later
        // instances find it and reuse it.
        if ((inMemoryCacheRepository.get(KEY_WELLNESS_ROOMS_CACHE) as MutableMap<String, List<PlaceInfo>>?) == null) {
            inMemoryCacheRepository[KEY_WELLNESS_ROOMS_CACHE] = LinkedHashMap<String, List<PlaceInfo>>()
        }
        (inMemoryCacheRepository.get(KEY_WELLNESS_ROOMS_CACHE) as MutableMap<String, List<PlaceInfo>>?)!!
    }
}
