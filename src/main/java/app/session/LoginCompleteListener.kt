/*
 * Turns a completed token task into a FetchResult for the callback, after logging the success
 * flag; failures also log a warning.
 */
package app.session

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalletia.one.view.activity.SessionTokenInitializer

class LoginCompleteListener(@JvmField val callback: SessionTokenInitializer) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>){
        val wasSuccessful = task.isSuccessful
        SessionCleaner.logger.log(RegistrationTokenLog(wasSuccessful))

        // The task result is read only on success, since Task.getResult throws for a failed task;
        // on failure the exception is passed instead.
        val (tokenStr, ex) = when {
            wasSuccessful -> task.result to null
            else -> {
                SessionCleaner.logger.logWarning(TokenFetchFailureLog())
                null to task.exception
            }
        }

        callback.invoke(FetchResult(wasSuccessful, tokenStr, ex))
    }
}
