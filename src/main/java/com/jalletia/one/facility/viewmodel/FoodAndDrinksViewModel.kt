/*
 * Keeps a map of PlaceInfo lists keyed by string in the injected KeyValueStore under
 * KEY_FNB_CACHE, creates it when the store has none, and exposes it as foodAndDrinksCache.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.ViewModel
import app.booking.BookingRepository
import app.store.KeyValueStore
import app.util.DispatcherProvider
import auth.AuthRepository
import com.jalletia.one.facility.model.PlaceInfo
import rx.LazyFactory

class FoodAndDrinksViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: BookingRepository,
    private val authRepository: AuthRepository,
    inMemoryCacheRepository: KeyValueStore
) : ViewModel() {

    val foodAndDrinksCache: MutableMap<String, List<PlaceInfo>>

    init {
        LazyFactory.create {}

        // The cache map lives in the shared in-memory store; create it on first use
        if ((inMemoryCacheRepository.get(KEY_FNB_CACHE) as MutableMap<String, List<PlaceInfo>>?) == null) {
            inMemoryCacheRepository.set(KEY_FNB_CACHE, mutableMapOf<String, List<PlaceInfo>>())
        }
        // The !! relies on get returning the map stored just above; a null here would throw
        // NullPointerException, and a non-map value fails the cast first.
        foodAndDrinksCache = (inMemoryCacheRepository.get(KEY_FNB_CACHE) as MutableMap<String, List<PlaceInfo>>?)!!
    }

    companion object { const val KEY_FNB_CACHE: String = "FoodAndDrinksViewModel.KEY_FNB_CACHE" }
}
