package app.community.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.SheetController
import kotlin.jvm.functions.Function0

internal class LaunchOnCompleteAction(
    private val repository: SheetController,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope
) : Function0<Unit> {
    /**
     * Each call starts a new coroutine in scope and returns without waiting; cancelling scope
     * cancels it.
     */
    override fun invoke() {
        scope.launch { 
            HideSheetAction(repository, onComplete) 
        }
    }
}
