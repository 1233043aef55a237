/*
 * Creates a FetchTemplatesLog(1), passes it to LazyFactory.create when constructed, and acts as a
 * PreferenceOwner by returning the injected SharedPreferences and KeyValueStore.
 */
package com.jalletia.one.bookings.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.jalletia.one.view.activity.FetchTemplatesLog
import domain.AuthUseCase
import app.diagnostics.PreferenceOwner
import app.store.KeyValueStore
import app.util.DispatcherProvider
import rx.LazyFactory

/**
 * ViewModel for bookings.
 */
class BookingsViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: AuthUseCase,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner {

    init {
        LazyFactory.create(FetchTemplatesLog(1))
    }

    override val keyStore: KeyValueStore get() = volatileCache

    override val preferences: SharedPreferences get() = persistentCache
    /**
     * Recomputed on every read by passing this instance to PreferenceOwner.Names.qualifiedNameOf.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)
}
