/*
 * Builds one Retrofit ApiService on the shared access client and hands it out lazily through
 * PROVIDER.
 */
package app.network

import app.BuildConfig
import com.google.gson.Gson
import com.jalletia.mobileaccess.MobileAccessManager2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    /**
     * Built at construction from the access config's OkHttpClient, a Gson converter and
     * BuildConfig.ACCESS_API_BASE_URL.
     */
    val api: ApiService = run {
        val client: OkHttpClient = MobileAccessManager2.getAccessConfig().httpConfig.okHttpClient
        val gson: Gson = Gson()

        Retrofit.Builder()
            .baseUrl(BuildConfig.ACCESS_API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    class ApiClientProvider {
        /**
         * Synchronized on PROVIDER, so concurrent first calls still create a single ApiClient;
         * because instance is a public var, setting it to null makes the next call build a new
         * one.
         */
        @Synchronized
        fun getApi(): ApiService {
            if (instance == null) {
                instance = ApiClient()
            }
            return instance!!.api
        }
    }

    companion object {
        var instance: ApiClient? = null
        val PROVIDER = ApiClientProvider()

        /** The usage-events API: its calls take the full events url. */
        fun eventsApi(): ApiService = PROVIDER.getApi()
    }
}
