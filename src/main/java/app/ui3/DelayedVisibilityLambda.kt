/*
 * Waits delayMillis, then sets visible to true. If the coroutine is cancelled during the delay,
 * the flag is left unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedVisibilityLambda(
    val delayMillis: Long,
    val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        initFlag
        visible.value = true
    }
}
