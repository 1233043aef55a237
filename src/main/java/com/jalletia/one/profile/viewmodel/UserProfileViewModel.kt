package com.jalletia.one.profile.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.actions.AccountInfoLoader
import actions.SecondaryUpdater
import app.profile.actions.UserProfileLoader
import app.callbacks2.EventSaveAction
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.view.activity.InitLog
import app.diagnostics.PreferenceOwner
import diagnostics.clearNamespace
import events.LazyFactory
import kotlinx.coroutines.launch
import profile.repository.ProfileRepository
import app.store.KeyValueStore
import app.util.DispatcherProvider
import app.util.Releasable

/**
 * Exposes the injected stores for PreferenceOwner, and release() frees the repository and clears
 * the namespace.
 */
class UserProfileViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: ProfileRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner, Releasable {

    private val actions = LazyFactory.create(InitLog(1))

    private val firstLiveData = MutableLiveData<String>()
    private val secondLiveData = MutableLiveData<String>()

    /**
     * Each call makes a new LiveData, so observers of an earlier call do not see this load's
     * result.
     */
    fun loadUserProfile(): MutableLiveData<Resource<UserProfile>> {
        val loadedUserProfileLiveData = MutableLiveData<Resource<UserProfile>>()
        // The loader is the coroutine body and fills the returned LiveData
        viewModelScope.launch(dispatchers.io, block = UserProfileLoader(loadedUserProfileLiveData, this))
        return loadedUserProfileLiveData
    }

    fun loadAccounts(): MutableLiveData<Resource<List<AccountInfo>>> {
        val liveData = MutableLiveData<Resource<List<AccountInfo>>>()
        // The loader is the coroutine body and fills the returned LiveData
        viewModelScope.launch(dispatchers.io, block = AccountInfoLoader(liveData, this))
        return liveData
    }

    fun refreshPrimary() {
        // Reads the refresh token on the IO dispatcher, sends it as a save event, then publishes
        // it.
        viewModelScope.launch(dispatchers.io) {
            val token = repository.refreshToken
            actions.send(EventSaveAction(token, 2))
            firstLiveData.value = token
        }
    }

    fun updateSecondary(subscribe: String?) {
        viewModelScope.launch(dispatchers.io) {
            // The country code is written first, and only then is the access token read, sent and
            // published.
            repository.countryCode = subscribe
            val token = repository.accessToken
            actions.send(SecondaryUpdater(token))
            secondLiveData.value = token
        }
    }

    override fun release() {
        repository.release()
        clearNamespace()
    }

    override val keyStore: KeyValueStore
        get() = volatileCache

    override val preferences: SharedPreferences
        get() = persistentCache
}
