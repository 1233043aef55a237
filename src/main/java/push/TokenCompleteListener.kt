package push

import app.session.FetchResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hands the outcome of a push-token fetch to result as a FetchResult. */
class TokenCompleteListener(private val result: (FetchResult) -> Unit) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val token = if (task.isSuccessful) task.result else null
        result(FetchResult(task.isSuccessful, token, task.exception))
    }
}
