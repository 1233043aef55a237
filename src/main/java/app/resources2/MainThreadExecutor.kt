package app.resources2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

// Main thread Executor that runs commands on the main thread
class MainThreadExecutor : Executor {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        // The command is queued and runs later, never inline, even when called from the main
        // thread.
        mainHandler.post(command)  // Execute the command on the main thread using a Handler
    }
}
