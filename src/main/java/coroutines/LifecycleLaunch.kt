package coroutines

import androidx.lifecycle.LifecycleOwner
import app.util.CoroutineLauncher
import app.util.CoroutineLauncher.launchOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [coroutine] on [owner]'s lifecycle scope once the owner is resumed, as
 * CoroutineLauncher.launchOnLifecycle does; nothing runs if the owner is destroyed first.
 */
fun launchOnLifecycle(owner: LifecycleOwner, coroutine: suspend (CoroutineScope) -> Unit) {
    with(CoroutineLauncher) {
        owner.launchOnLifecycle { coroutine(this) }
    }
}
