package com.jalletia.one.config.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import auth.AuthRepository
import app.config.InitializationRepository
import app.diagnostics.PreferenceOwner
import app.store.KeyValueStore
import app.util.DispatcherProvider
import app.util.Releasable
import app.util.toResource
import rx.EventChannel
import rx.LazyFactory
import com.jalletia.common.model.Resource
import com.jalletia.one.config.model.InitializationResponse

import kotlinx.coroutines.launch

import io.github.oshai.kotlinlogging.KotlinLogging

class ConfigViewModel(
    val dispatchers: DispatcherProvider,
    val repository: InitializationRepository,
    private val authRepository: AuthRepository,
    val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), Releasable, PreferenceOwner {
    override val preferences: SharedPreferences
        get() = persistentCache
    override val keyStore: KeyValueStore get() = volatileCache

    private val logger = KotlinLogging.logger {}

    /** The log that InitializationLoader reports the cached initialization to. */
    val refreshTrigger: EventChannel = LazyFactory.create {}

    /** The initialization repository, as the Java handlers read it (PollsLoadHandler). */
    @JvmField
    val configRepository: InitializationRepository = repository

    /** The same repository, as QuestionnaireLoadFunction reads it for the current landlord. */
    @JvmField
    val accountRepository: InitializationRepository = repository

    fun fetchCentre(): MutableLiveData<Any?> {
        // Null when logged out; otherwise the response's centre id, falling back to the one from
        // authRepository.
        val id =
            if (authRepository.isLoggedIn()) repository.response.currentOfficeCentreId
                ?: authRepository.getOfficeCentreId() else null

        logger.debug { "officeCentreId=$id" }

        // Key pairing the office centre with the current user
        val uid = "$id-${authRepository.getUserId()}"

        val result = MutableLiveData<Any?>()
        // postValue because this runs on the io dispatcher; the returned LiveData stays empty
        // until the fetch ends, or forever if viewModelScope is cancelled.
        viewModelScope.launch(dispatchers.io) {
            result.postValue(repository.fetchInitialization(id).toResource())
        }
        return result
    }

    fun fetchConfig(): MutableLiveData<Any?> = fetchCentre()

    fun loadConfig(): MutableLiveData<Any?> = fetchCentre()

    /** fetchCentre as ConnectionStateAction observes it: each value is the Resource that toResource made. */
    @Suppress("UNCHECKED_CAST")
    fun refreshConfig(): LiveData<Resource<*>> = fetchCentre() as LiveData<Resource<*>>

    /** The current account's initialization (fetchCentre), as ViewModelObserverCoroutine observes it before the profile check. */
    val accountState: MutableLiveData<Any?> get() = fetchCentre()

    /** fetchCentre for a given centre (an account switch): the result goes to liveData; uniqueId pairs the centre with its user. */
    suspend fun loadConfig(liveData: MutableLiveData<Resource<*>>, officeCentreId: Long?, uniqueId: String) {
        logger.debug { "loadConfig: officeCentreId=$officeCentreId, uniqueId=$uniqueId" }
        liveData.postValue(repository.fetchInitialization(officeCentreId).toResource<InitializationResponse, InitializationResponse>())
    }

    override fun release() {
        repository.clear()
    }
}
