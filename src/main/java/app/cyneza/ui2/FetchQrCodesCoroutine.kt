package app.cyneza.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the QR pass when the Access tab shows it: replenishes the offline codes (once per screen)
 * and asks for the current code.
 */
internal class FetchQrCodesCoroutine(
    private val fragment: MobileAccessFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.fetchQrCode()
        fragment.requestQrCode()
    }
}
