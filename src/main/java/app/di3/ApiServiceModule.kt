package app.di3

import app.BuildConfig
import app.files.FileIndex
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceModule {
    /**
     * Provides a Retrofit instance for making API calls.
     *
     * @param okHttpClient The OkHttpClient instance to be used.
     * @param buildConfig Build configuration fields.
     * @return The Retrofit instance.
     */
    @JvmStatic
    fun provideRetrofit(okHttpClient: OkHttpClient, buildConfig: FileIndex): Retrofit {
        val lazyValue = SharedLazy.lazyValue
        val retrofit = Retrofit.Builder().apply {
            // A default Gson instance with no custom type adapters registered.
            val gson = Gson()
            addConverterFactory(GsonConverterFactory.create(gson))
            // The default host must match the pinned host in CertificatePinnerModule. Retrofit
            // rejects a base URL without the trailing slash.
            val baseUrl = BuildConfig.API_BASE_URL
            baseUrl(baseUrl)
            client(okHttpClient)
        }.build()
        return retrofit
    }
}
