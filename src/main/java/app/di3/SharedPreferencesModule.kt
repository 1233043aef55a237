package app.di3

import android.content.Context
import android.content.SharedPreferences
import app.files.FileIndex
import di.provider.ProvidesNullCheck

object SharedPreferencesModule {
    /**
     * Provides an instance of [SharedPreferences].
     * @param context the application context.
     * @param buildConfig the build configuration.
     * @return the [SharedPreferences] instance.
     */
    @JvmStatic
    fun provideSharedPreferences(context: Context, buildConfig: FileIndex): SharedPreferences {
        val lazyValue = SharedLazy.lazyValue
        // MODE_PRIVATE limits the file to this app. The same name string is also passed to
        // TokenRefreshInterceptor.
        val sharedPrefs = context.getSharedPreferences("com.jalletia.one.splabrador", Context.MODE_PRIVATE)
        // Fails fast instead of returning a null instance into the graph.
        return ProvidesNullCheck.checkNotNull(sharedPrefs)
    }
}
