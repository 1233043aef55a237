package app.work

import kotlinx.coroutines.Job

/** Something that keeps one running job, which app.ui.ActionCallback (kind 2) cancels. */
interface JobHolder {
    val job: Job?
}
