/*
 * Runs the task lambda on an AsyncTask background thread, then reports the outcome on the main
 * thread. A non-null result goes to onSuccess. A thrown error, or a null result, goes to onError.
 */
package com.assaabloy.mobilekeys.common.async

import android.os.AsyncTask

@Suppress("DEPRECATION")
class SafeAsyncTask(private val task: () -> Any?,
                    private val onSuccess: (Any) -> Unit,
                    private val onError: (Throwable) -> Unit
) : AsyncTask<Unit, Void, Any?>() {

    private lateinit var error: Throwable

    private fun invokeTask(vararg params: Unit): Any? {
        return try {
            task()
        } catch (e: Throwable) {
            error = e
            null
        }
    }

    override fun doInBackground(vararg params: Unit): Any? = invokeTask(*params)

    override fun onPostExecute(result: Any?) {
        if (result != null) {
            onSuccess(result)
        } else if (::error.isInitialized) {
            onError(error)
        } else {
            // Reached when the task returned null without throwing.
            onError(IllegalStateException("Task returned no result"))
        }
    }
}
