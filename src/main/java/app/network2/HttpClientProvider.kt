/*
 * Creates OkHttp clients from a single builder that is configured once, when the provider is
 * constructed, from the environment in the given PrefsSnapshot: fixed timeouts, connection retry,
 * redirect following, a host-keyed cookie jar, a certificate pin and one connection spec. Clients
 * are obtained through the client property, and a volatile companion field can hold a shared
 * provider.
 */
package app.network2

import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import prefs.PrefsSnapshot

/**
 * HTTP client factory configured with fixed timeouts, a host-keyed cookie jar
 * and certificate pinning for the configured base URL host; also holds a shared instance.
 *
 * Config source: PrefsSnapshot.
 */
class HttpClientProvider(
    private val config: PrefsSnapshot
) {

    /**
     * One store per provider, handed to the builder below, so cookies saved through any client
     * from this provider are seen by the others.
     */
    private val cookieStore = CookieStore()

    // Configures the builder once at construction
    private val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder().apply {
        val baseDomain = try {
            URL(config.environment.baseUrl).host
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            ""
        }

        // Reading gets 15 s, three times the 5 s allowed for connecting or writing.
        connectTimeout(5_000, TimeUnit.MILLISECONDS)
        readTimeout(15_000, TimeUnit.MILLISECONDS)
        writeTimeout(5_000, TimeUnit.MILLISECONDS)

        retryOnConnectionFailure(true)
        followRedirects(true)
        followSslRedirects(true)

        cookieJar(cookieStore)
        a(CircularsDetailFragment(config))

        // The pin is registered for the base URL's host only, so connections to other hosts are
        // not pinned by it.
        certificatePinner(
            CertificatePinner.Builder()
                .add(baseDomain, config.environment.sslCertificatePin)
                .build()
        )

        connectionSpecs(
            listOf(
                ConnectionSpec.Builder(ConnectionSpec.e)
                    .build()
            )
        )
    }

    /**
     * Each access calls build() again, returning a new OkHttpClient rather than a cached one.
     */
    val client : OkHttpClient
        get() =  clientBuilder.build()

    /**
     * Tiny string decoder reading from [stateArray].
     */
    class StringDecoder {
        companion object {
            var stateArray: ByteArray? = byteArrayOf(0, 0, 0, 0)
            const val keyEx = 1498872790

            @JvmStatic
            fun run(idx: Int, keyLen: Byte, finalIdx: Short, out: Array<Any?>) {
                var acc = 99 - (finalIdx * 2)
                var stateIndex = idx * 4 + 4
                val doubledLen = keyLen * 2
                val dest = ByteArray(1 - doubledLen)
                val lastIndex = 0 - doubledLen
                val state = stateArray
                var i = 0
                if (state == null) {
                    val nextIndex = stateIndex + 1
                    acc = stateIndex - acc
                    stateIndex = nextIndex
                }
                while (true) {
                    dest[i] = acc.toByte()
                    if (i == lastIndex) {
                        // Each byte becomes one char with a zero high byte
                        out[0] = String(CharArray(dest.size) { (dest[it].toInt() and 0xff).toChar() })
                        return
                    }
                    i++
                    val stateByte = state!![stateIndex]
                    stateIndex++
                    acc -= stateByte
                }
            }
        }
    }

    companion object {
        /**
         * Volatile makes an assignment on one thread visible to reads on others; it stays null
         * until assigned.
         */
        @Volatile
        var instance: HttpClientProvider? = null
    }
}
