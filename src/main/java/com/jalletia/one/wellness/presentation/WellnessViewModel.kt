/*
 * Holds the wellness screen's UI state in a private MutableStateFlow, which starts from a default
 * WellnessUiState, and publishes it as a read-only StateFlow. It also acts as a PreferenceOwner:
 * its key store and preferences point to the KeyValueStore and SharedPreferences passed in through
 * the constructor.
 */
package com.jalletia.one.wellness.presentation

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.config.InitializationRepository
import app.diagnostics.PreferenceOwner
import app.store.KeyValueStore
import app.util.DispatcherProvider
import auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repo.WellnessRepository
import rx.LazyFactory

class WellnessViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: WellnessRepository,
    private val authRepository: AuthRepository,
    private val configRepository: InitializationRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore,
) : ViewModel(), PreferenceOwner {

    init {
        LazyFactory.dispatch {}
    }

    private val state = MutableStateFlow(WellnessUiState())
    /**
     * asStateFlow gives observers a read-only view, so only this class can change the state.
     */
    val uiState: StateFlow<WellnessUiState> = state.asStateFlow()
    /**
     * These getters return the constructor-supplied stores on every read rather than copies.
     */
    override val keyStore: KeyValueStore get() = volatileCache
    override val preferences: SharedPreferences get() = persistentCache
    /**
     * The namespace is recomputed from this instance on every access.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)
}
