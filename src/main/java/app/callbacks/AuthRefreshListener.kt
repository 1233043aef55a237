/*
 * Reports a finished Firebase sign-in task to the activity's action queue. A success logs the
 * signed-in uid at debug level, and a failure logs the task's exception at error level.
 */
package app.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.jalletia.one.view.activity.MainActivity

/** Logs the result of MainActivity's Firebase sign-in with the custom token. */
class AuthRefreshListener(private val activity: MainActivity) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            activity.actionQueue.debug { "signIn: uid = ${task.result?.user?.uid}" }
        } else {
            activity.actionQueue.error(task.exception) { "signIn: failed" }
        }
    }
}
