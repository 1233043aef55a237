package app.community.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.DataSource2

class ScopedLaunchAction(
    private val task: DataSource2,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * This returns at once. The work runs in scope and is cancelled along with it.
     */
    override fun invoke() {
        scope.launch {
            DismissCoroutine(task, onComplete).run()
        }
    }
}
