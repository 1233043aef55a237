/*
 * Sets the message of a log builder to a TaskTimeslotLog built from the stored task with mode 0.
 */
package com.jalletia.one.view.activity

import com.google.android.gms.tasks.Task
import app.session.LogBuilder

class TaskInfoLambda(
    private val task: Task<*>
) : Function1<LogBuilder, Unit> {

    override fun invoke(p1: LogBuilder) {
        p1.setMessage(TaskTimeslotLog(task, 0))
    }
}
