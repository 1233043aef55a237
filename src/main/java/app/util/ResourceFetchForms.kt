package app.util

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.config.model.InitializationResponse
import kotlinx.coroutines.flow.MutableStateFlow

// fetchIntoStateFlow and initializeResource in the forms some callers use.

/** fetchIntoStateFlow called on the state flow. */
suspend fun <T> MutableStateFlow<Resource<T>>.initializeStateResource(fetch: suspend () -> Unit) =
    fetchIntoStateFlow(this, fetch)

/** fetchIntoStateFlow with the fetch named successAction. */
suspend fun <T> initializeStateFlowResource(stateFlow: MutableStateFlow<Resource<T>>, successAction: suspend () -> Unit) =
    fetchIntoStateFlow(stateFlow, successAction)

/** initializeResource called on the live data. */
@JvmName("initializeThisResource")
suspend fun <T> MutableLiveData<Resource<T>>.initializeResource(initResponse: InitializationResponse?, fetch: suspend () -> Unit) =
    initializeResource(this, initResponse, fetch)
