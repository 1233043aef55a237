/*
 * Logs the completion of the messaging token deletion task and hands the caller a DeleteResult
 * holding the success flag and any exception.
 */
package app.session

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.ui.ActivityLogFunction

class TokenDeleteListener(@JvmField val callback: (DeleteResult) -> Unit) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>){
        SessionCleaner.logger.log(ActivityLogFunction(2))
        val wasSuccessful = task.isSuccessful
        val errorCause = task.exception
        val deletionStatus = DeleteResult(wasSuccessful, errorCause)
        callback.invoke(deletionStatus)
    }
}
