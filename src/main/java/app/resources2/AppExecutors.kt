package app.resources2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// Executors shared across the app
class AppExecutors {
    /**
     * Single thread, so disk tasks run one at a time in the order they are submitted.
     */
    @JvmField
    val diskIO: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * At most three network tasks run at once; further tasks wait in the pool's queue.
     */
    @JvmField
    val networkIO: ExecutorService = Executors.newFixedThreadPool(3)
    @JvmField
    val mainThread: MainThreadExecutor = MainThreadExecutor()  // For main thread operations

    object Singleton {
        @JvmField
        val instance = AppExecutors()  // Singleton instance of AppExecutors
    }

    object Accessor {
        @JvmStatic
        fun getInstance(): AppExecutors {
            // Singleton.instance is created once, on first access, so every call returns that same
            // object.
            return lazyInstance.value
        }
    }

    companion object {
        // Lazy initialization for the singleton instance
        @JvmField
        val lazyInstance: Lazy<AppExecutors> = lazy { Singleton.instance }
    }
}
