/*
 * Provides the pop-ups for the start screen. A suspend method fetches them on the io dispatcher
 * and keeps only those whose event() is false. Like its sibling view models, this class is a
 * PreferenceOwner over the two caches it is given.
 */
package com.jalletia.one.popup.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.jalletia.one.view.activity.SwapLogSupplier
import app.util.DispatcherProvider
import popup.repository.PopupRepository
import app.diagnostics.PreferenceOwner
import rx.EventChannel
import rx.LazyFactory
import app.store.KeyValueStore
import com.jalletia.one.popup.model.PopupInfo
import kotlinx.coroutines.withContext
import java.util.Date

public class PopupViewModel(
    val dispatchers: DispatcherProvider,
    val repository: PopupRepository,
    private val authRepository: AuthRepository,
    persistentCache: SharedPreferences,
    volatileCache: KeyValueStore,
) : ViewModel(), PreferenceOwner {
    override val preferences: SharedPreferences = persistentCache
    override val keyStore: KeyValueStore = volatileCache
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)
    public val state: EventChannel = LazyFactory.create(SwapLogSupplier(1))
    /**
     * Returns the same channel object as state.
     */
    val logger: EventChannel get() = state
    val session: AuthRepository get() = authRepository

    /** The pop-ups the start screen shows: those of the landlord (and office centre) marked as not about an event. */
    suspend fun getPopups(landlordId: Long, date: Date): List<PopupInfo> = withContext(dispatchers.io) {
        state.debug { "getPopups: date = $date" }
        // A missing body or missing data yields an empty list. Comparing with `== false` also
        // drops items whose event() is null.
        repository.fetchById(landlordId).body()?.data.orEmpty().filter { it.event() == false }
    }
}
