package app.community.screens

import material.DataSource2

class RunThenCallback(
    private val task: DataSource2,
    private val onComplete: () -> Unit,
) {
    /**
     * onComplete runs only after dismiss returns. If dismiss throws, onComplete is skipped.
     */
    suspend fun run() {
        task.dismiss()
        onComplete()
    }
}
