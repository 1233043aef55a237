package app.tasks

/**
 * A task that is marked triggered and then processed (JobCancelTask does both when it runs).
 */
interface DeferredTask {
    var triggered: Boolean

    fun process()
}
