/*
 * Holds the table booking screen's dependencies and exposes its two caches through
 * PreferenceOwner: keyStore returns the volatile store, preferences returns the SharedPreferences,
 * and namespace comes from PreferenceOwner.Names.qualifiedNameOf.
 */
package com.jalletia.one.table.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import app.store.KeyValueStore
import app.util.DispatcherProvider
import app.diagnostics.PreferenceOwner
import app.tablebooking.data.TableBookingRepository
import rx.LazyFactory

class TableBookingViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: TableBookingRepository,
    private val authRepository: AuthRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner {

    init {
        LazyFactory.create(IndexedProvider(0))
    }

    override val keyStore: KeyValueStore
        get() = volatileCache

    override val preferences: SharedPreferences
        get() = persistentCache

    /**
     * As a getter, the name is computed again on each access instead of being stored.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)

}
