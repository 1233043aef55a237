/*
 * Lets a screen upload a file and watch the outcome. uploadFile starts a coroutine on the io
 * dispatcher in the ViewModel's scope, calls the upload service there, and posts its result into a
 * new LiveData that it returns at once. The two PreferenceOwner stores are the injected caches.
 */
package com.jalletia.one.system.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import app.diagnostics.PreferenceOwner
import com.google.gson.Gson
import com.jalletia.common.model.Resource
import com.jalletia.one.system.model.FileUploadRequest
import com.jalletia.one.system.model.SystemFile
import app.util.DispatcherProvider
import kotlinx.coroutines.launch
import app.store.KeyValueStore
import upload.api.FileUploadService

class SystemViewModel(
    private val dispatchers: DispatcherProvider,
    val repository: FileUploadService,
    private val authRepository: AuthRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner {

    init {
        // Lazy value set up at construction; its result is not kept.
        lazy {
            Gson()
        }
    }

    /**
     * Each call makes a new LiveData, which stays empty until the upload returns. Observers of an
     * earlier call never see later results.
     */
    fun uploadFile(fileUploadRequest: FileUploadRequest): MutableLiveData<Resource<SystemFile>> {
        val responseLiveData: MutableLiveData<Resource<SystemFile>> = MutableLiveData()
        viewModelScope.launch(dispatchers.io) {
            // postValue is needed because this runs off the main thread, where setValue would
            // throw.
            responseLiveData.postValue(repository.uploadFile(fileUploadRequest) as Resource<SystemFile>?)
        }
        return responseLiveData
    }

    override val keyStore: KeyValueStore get() = volatileCache

    override val preferences: SharedPreferences get() = persistentCache
}
