package com.jalletia.one.obtavo.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calnolor.paging.FmServiceApi
import auth.AuthRepository
import app.diagnostics.PreferenceOwner
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import app.util.DispatcherProvider
import events.EventChannel
import events.LazyFactory
import kotlinx.coroutines.launch
import app.store.KeyValueStore
import app.ui.SetupLogFunction

class ObtaVoViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: FmServiceApi,
    private val authRepository: AuthRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(),
    PreferenceOwner {
    
    private val events: EventChannel = LazyFactory.create(SetupLogFunction(1))
    
    // Each call returns its LiveData at once; the result is posted from a background coroutine.
    fun requestElreRel(request: ElreRelRequest): MutableLiveData<Resource<ElreRel>> {
        // A new LiveData is made on every call, so a repeated call never reaches observers of an
        // earlier result; callers must observe the instance returned.
        val result = MutableLiveData<Resource<ElreRel>>()
        // postValue is needed because this block runs on the io dispatcher; setValue off the main
        // thread would throw. If the ViewModel is cleared first, viewModelScope cancels the
        // coroutine and nothing is posted.
        viewModelScope.launch(dispatchers.io) {
            result.postValue(repository.requestElreRel(request))
        }
        return result
    }
    
    fun loadAcAhuInfo(unitIds: List<String>): MutableLiveData<Resource<List<AcAhuInfo>>> {
        val result = MutableLiveData<Resource<List<AcAhuInfo>>>()
        viewModelScope.launch(dispatchers.io) {
            result.postValue(repository.loadAcAhuInfo(unitIds))
        }
        return result
    }
    
    fun fetchElreRelDateTimeInfo(
        request: ElreRelDateTimeInfoRequest
    ): MutableLiveData<Resource<List<ElreRelDateTimeInfo>>> {
        val result = MutableLiveData<Resource<List<ElreRelDateTimeInfo>>>()
        viewModelScope.launch(dispatchers.io) {
            result.postValue(repository.fetchElreRelDateTimeInfo(request))
        }
        return result
    }
    
    fun updateElreRelDateTimeInfo(
        request: ElreRelDateTimeInfoRequest
    ): MutableLiveData<Resource<List<ElreRelDateTimeInfo>>> {
        val result = MutableLiveData<Resource<List<ElreRelDateTimeInfo>>>()
        viewModelScope.launch(dispatchers.io) {
            result.postValue(repository.updateElreRelDateTimeInfo(request))
        }
        return result
    }
    
    /**
     * The id travels as its own argument, apart from the termination request body.
     */
    fun terminateElreRel(id: Long, request: ElreRelTerminationRequest): MutableLiveData<Resource<ElreRel>> {
        val result = MutableLiveData<Resource<ElreRel>>()
        viewModelScope.launch(dispatchers.io) {
            result.postValue(repository.terminateElreRel(id, request))
        }
        return result
    }
    
    /**
     * Both stores come from the constructor and are returned as given; this class never writes to
     * them.
     */
    override fun getPreferences(): SharedPreferences {
        return persistentCache
    }
    
    override fun getKeyStore(): KeyValueStore {
        return volatileCache
    }
}
