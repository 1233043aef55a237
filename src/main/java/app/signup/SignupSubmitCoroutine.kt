package app.signup

import f2.l6_2
import kotlinx.coroutines.CoroutineScope

class SignupSubmitCoroutine(private val handler: l6_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; all the work is handler.b().
        handler.b()
    }
}
