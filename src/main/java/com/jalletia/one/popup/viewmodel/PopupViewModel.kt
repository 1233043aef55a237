package com.jalletia.one.popup.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.jalletia.one.view.activity.SwapLogSupplier
import app.util.DispatcherProvider
import app.fetch.SuspendFetcher
import app.diagnostics.PreferenceOwner
import provider.EventChannel
import provider.LazyFactory
import app.store.KeyValueStore

/**
 * Popup screen state. The injected caches are exposed unchanged through PreferenceOwner.
 */
public class PopupViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: SuspendFetcher,
    private val authRepository: AuthRepository,
    persistentCache: SharedPreferences,
    volatileCache: KeyValueStore,
) : ViewModel(), PreferenceOwner {
    override val preferences: SharedPreferences = persistentCache
    override val keyStore: KeyValueStore = volatileCache
    /**
     * Created with the same factory as the polling screen's state, using a different supplier.
     */
    public val state: EventChannel = LazyFactory.create(SwapLogSupplier(1))
}
