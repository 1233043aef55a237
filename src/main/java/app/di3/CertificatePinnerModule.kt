package app.di3

import app.files.FileIndex
import okhttp3.CertificatePinner

object CertificatePinnerModule {
    /**
     * Provides a [CertificatePinner] instance.
     *
     * It pins the API host to the pins taken from the build configuration.
     *
     * @param buildConfig Instance of [FileIndex] which contains build configuration fields.
     * @return Instance of [CertificatePinner]
     */
    @JvmStatic
    fun providePinner(buildConfig: FileIndex): CertificatePinner {
        val lazyValue = SharedLazy.lazyValue
        // Each name from buildConfig.listNames() becomes a pin for the API host. The list is read
        // once for the log and again below.
        lazyValue.log { "Pinning ${buildConfig.listNames().size} certificates" }
        val snack = buildConfig.listNames()
        // Pins only apply to this exact host, so it must match the Retrofit base URL host.
        return CertificatePinner.Builder()
            .add(
                "api.backend.example",
                *snack
            )
            .build()
    }
}
