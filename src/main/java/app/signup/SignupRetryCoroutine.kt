package app.signup

import f2.l6_2
import kotlinx.coroutines.CoroutineScope

class SignupRetryCoroutine(private val handler: l6_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This does the same thing as SignupSubmitCoroutine: a retry just runs handler.b() again.
        handler.b()
    }
}
