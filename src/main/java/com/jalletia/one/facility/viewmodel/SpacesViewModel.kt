/*
 * Keeps two maps keyed by Long in the injected KeyValueStore, one of BookingInstanceDetails lists
 * and one of SpaceInfo lists. Each is created when the store lacks it and is exposed as
 * bookingListCache and spaceListCache.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.ViewModel
import app.booking.SpaceRepository
import app.store.KeyValueStore
import app.util.DispatcherProvider
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.facility.model.SpaceInfo
import rx.LazyFactory

class SpacesViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: SpaceRepository,
    inMemoryCacheRepository: KeyValueStore
) : ViewModel() {

    val bookingListCache: MutableMap<Long, List<BookingInstanceDetails>>
    val spaceListCache: MutableMap<Long, List<SpaceInfo>>

    init {
        LazyFactory.create {}

        // Both cache maps live in the shared in-memory store; create them on first use
        if ((inMemoryCacheRepository.get(KEY_BOOKING_LIST_CACHE) as MutableMap<Long, List<BookingInstanceDetails>>?) == null) {
            inMemoryCacheRepository.set(KEY_BOOKING_LIST_CACHE, mutableMapOf<Long, List<BookingInstanceDetails>>())
        }
        bookingListCache = (inMemoryCacheRepository.get(KEY_BOOKING_LIST_CACHE) as MutableMap<Long, List<BookingInstanceDetails>>?)!!

        // The second key gets the same create-if-absent step; the two maps are independent, so one
        // can exist in the store without the other.
        if ((inMemoryCacheRepository.get(KEY_SPACE_LIST_CACHE) as MutableMap<Long, List<SpaceInfo>>?) == null) {
            inMemoryCacheRepository.set(KEY_SPACE_LIST_CACHE, mutableMapOf<Long, List<SpaceInfo>>())
        }
        spaceListCache = (inMemoryCacheRepository.get(KEY_SPACE_LIST_CACHE) as MutableMap<Long, List<SpaceInfo>>?)!!
    }

    companion object {
        /**
         * Both keys are private and prefixed with the class name, which keeps them apart from the
         * other view models' keys in the same store.
         */
        private const val KEY_BOOKING_LIST_CACHE = "SpacesViewModel.KEY_BOOKING_LIST_CACHE"
        private const val KEY_SPACE_LIST_CACHE = "SpacesViewModel.KEY_SPACE_LIST_CACHE"
    }
}
