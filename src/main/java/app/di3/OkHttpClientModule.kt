/*
 * Assembles the app's OkHttpClient with certificate pinning, a token refresh interceptor ahead of
 * a silent logging interceptor, and the shared authenticator. It also sets no pings, 30-second
 * connect, read and write timeouts, and retries on connection failure. The refresh interceptor is
 * built before the client, and it gets the client's dispatcher only after build.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import app.files.FileIndex
import app.network3.AuthHeaderChecker
import app.network3.TokenRefreshInterceptor
import app.store.CountTracker
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object OkHttpClientModule {
    /**
     * Provides the [OkHttpClient] instance.
     *
     * @param context The application context.
     * @param buildConfig Build configuration fields.
     * @param sharedPreferences [SharedPreferences] instance.
     * @param certificatePinner [CertificatePinner] instance.
     * @param authenticator [Authenticator] instance.
     * @param refreshTokenCounterRepository [CountTracker] instance.
     * @param authorizationHeaderChecker [AuthHeaderChecker] instance.
     * @return [OkHttpClient] instance.
     */
    @JvmStatic
    fun provideOkHttpClient(
        context: Context,
        buildConfig: FileIndex,
        sharedPreferences: SharedPreferences,
        certificatePinner: CertificatePinner,
        authenticator: Authenticator,
        refreshTokenCounterRepository: CountTracker,
        authorizationHeaderChecker: AuthHeaderChecker,
    ): OkHttpClient {
        val lazyValue = SharedLazy.lazyValue
        // The interceptor gets the same authenticator the client registers. Its last argument is
        // the same preferences name that SharedPreferencesModule opens.
        val xaRefreshInterceptor = TokenRefreshInterceptor(
            context = context,
            sharedPreferences = sharedPreferences,
            authenticator = authenticator,
            refreshTokenCounter = refreshTokenCounterRepository,
            authHeaderChecker = authorizationHeaderChecker,
            "com.jalletia.one.splabrador"
        )
        val builder = OkHttpClient.Builder()
            .certificatePinner(certificatePinner).apply {
                // Application interceptors run in the order they are added, so token handling sees
                // each request before the logging interceptor.
                addInterceptor(xaRefreshInterceptor)
                authenticator(authenticator)
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // Level NONE makes the logging interceptor pass traffic through without
                        // logging.
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                )
                // An interval of zero turns off ping frames.
                pingInterval(0L, TimeUnit.SECONDS)
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(30L, TimeUnit.SECONDS)
                writeTimeout(30L, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
            }.build()
        return builder.apply {
            val dispatcher = dispatcher
            // The dispatcher exists only on the built client, so this step must come after
            // build().
            xaRefreshInterceptor.dispatcher = dispatcher
        }
    }
}
