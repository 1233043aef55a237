package app.viewmodel.refreshtoken

import com.jalletia.one.common.viewmodel.RefreshTokenCounterViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshTokenTickCoroutine(
    private val viewModel: RefreshTokenCounterViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each invocation resets the repository's count; the scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.reset()
    }
}
