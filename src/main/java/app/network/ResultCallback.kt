/*
 * Turns a Retrofit reply for an enveloped JsonObject into a Resource on the given LiveData:
 * success carries the envelope's entity, and every failure carries a message.
 */
package app.network

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.resources2.ErrorBodyParser
import app.response.ApiEnvelope
import com.google.gson.JsonObject
import com.jalletia.common.R
import com.jalletia.common.model.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class ResultCallback(
    val liveData: MutableLiveData<Resource<JsonObject>>,
    val viewModel: AppViewModel,
) : Callback<ApiEnvelope<JsonObject>> {

    override fun onResponse(
        call: Call<ApiEnvelope<JsonObject>>,
        response: Response<ApiEnvelope<JsonObject>>
    ) {
        val rawResponse = response.raw()
        // Success is judged by the raw HTTP status (2xx), and the body must then be non-null, so
        // an empty 2xx reply throws on the !! operator.
        if (rawResponse.isSuccessful) {
            liveData.value = Resource.success(response.body()!!.entity)
        } else {
            logger.error { response.toString() }
            // With no error body the message stays null.
            val errorMessage = response.errorBody()?.let { ErrorBodyParser.parseErrorBody(rawResponse.code, it) }
            liveData.value = Resource.error(errorMessage, null)
        }
    }

    override fun onFailure(call: Call<ApiEnvelope<JsonObject>>, t: Throwable) {
        logger.error(t) { t.toString() }
        // A timeout gets the app's localized connection_time_out text; any other failure passes on
        // the throwable's own localized message, which may be null.
        if (t is SocketTimeoutException) {
            liveData.value = Resource.error(viewModel.getApplication<Application>().getString(R.string.connection_time_out), null)
        } else {
            liveData.value = Resource.error(t.localizedMessage, null)
        }
    }
}
