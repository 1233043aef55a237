/*
 * Retrofit POST to /license that sends the API key as an x-api-key header and returns a
 * LicenseResponse call.
 */
package app.license

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
interface LicenseApi {
    @POST("/license")
    fun requestLicense(
        @Header("x-api-key") apiKey: String?,
        @Body requestBody: LicenseRequestBody
    ): Call<LicenseResponse>
}
