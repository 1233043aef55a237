/*
 * Retrofit endpoints that each take a full @Url per call.
 */
package app.network

import app.response.ApiEnvelope
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiService {

    /**
     * Sends a PUT, and the reply comes wrapped in ApiEnvelope.
     */
    @PUT
    fun postJson(@Url url: String, @Body jsonObject: JsonObject): Call<ApiEnvelope<JsonObject>>

    /**
     * Sends a POST with the key in the X-API-KEY header; the reply is a bare JsonObject.
     */
    @POST
    fun postWithApiKey(@Url url: String, @Header("X-API-KEY") apiKey: String, @Body jsonObject: JsonObject): Call<JsonObject>
}
