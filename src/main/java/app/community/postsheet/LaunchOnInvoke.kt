package app.community.postsheet

import f2.l6_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchOnInvoke(
    private val state: l6_2,
    private val action: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Each call starts a separate coroutine; invoke returns before hideThenCallback finishes.
        scope.launch { hideThenCallback(state, action) }
    }
}
