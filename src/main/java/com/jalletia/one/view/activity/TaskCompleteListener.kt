/*
 * Completion listener for a Play services task that logs a token result on success and the
 * exception on failure.
 */
package com.jalletia.one.view.activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import elrerel.EndDateValidEvent

class TaskCompleteListener (
    private val task: Task<Any>,
    private val activity: MainActivity
) : OnCompleteListener<Any> {
    override fun onComplete(completedTask: Task<Any>) {
        val queue = activity.actionQueue2
        // Success is read from the task given to the constructor, not from completedTask; on
        // success the result is logged and the method returns early.
        if (task.isSuccessful) {
            queue.debug(FirebaseTokenLog(completedTask, 0))
            return
        }
        queue.error(task.exception, EndDateValidEvent(0))
    }
}
