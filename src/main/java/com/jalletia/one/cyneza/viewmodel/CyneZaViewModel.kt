package com.jalletia.one.cyneza.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.DispatcherProvider
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.cyneza.model.CyneZaRequest
import com.jalletia.one.cyneza.model.CyneZaResponse
import cyneza.CyneZaApi
import cyneza.load.CyneZaListJob
import cyneza.load.CyneZaSubmitJob
import kotlinx.coroutines.launch

/**
 * The CyneZa (face-recognition pass) screen's data: the pass history and the submission of a new
 * face photo, both through [api] on the IO dispatcher.
 */
class CyneZaViewModel(
    private val dispatchers: DispatcherProvider,
    val api: CyneZaApi,
) : ViewModel() {

    /** The pass history, newest first; it emits once the call succeeds (an empty list when none). */
    fun getCyneZaList(): LiveData<List<CyneZaResponse>> {
        val result = MutableLiveData<Resource<List<CyneZaResponse>>>()
        viewModelScope.launch(dispatchers.main) { CyneZaListJob(result, this@CyneZaViewModel).run() }
        return onSuccess(result) { it ?: emptyList() }
    }

    /** Submits [request]; the saved pass (or null) is emitted once the call succeeds. */
    fun submitCyneZa(request: CyneZaRequest): LiveData<CyneZaResponse?> {
        val result = MutableLiveData<Resource<CyneZaResponse>>()
        viewModelScope.launch(dispatchers.main) { CyneZaSubmitJob(result, this@CyneZaViewModel, request).run() }
        return onSuccess(result) { it }
    }

    private fun <T, R> onSuccess(source: LiveData<Resource<T>>, map: (T?) -> R): LiveData<R> =
        MediatorLiveData<R>().apply {
            addSource(source) { if (it.status == Status.SUCCESS) value = map(it.data) }
        }
}
