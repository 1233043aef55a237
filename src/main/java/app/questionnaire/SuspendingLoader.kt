package app.questionnaire

import f2.l6_2
import kotlinx.coroutines.CoroutineScope

class SuspendingLoader(@JvmField val loader: l6_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used; only loader.b() is called.
        loader.b()
    }
}
