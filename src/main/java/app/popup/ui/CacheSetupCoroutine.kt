/*
 * Sends two suppliers that wrap the pager state to PopupDialog.cache, in a fixed order.
 * PopupDialog relaunches this on every change of the current page.
 */
package app.popup.ui

import app.callbacks.ChatSubjectLogSupplier
import app.callbacks.SecurityTypeLogSupplier
import app.ui3.PageCountPagerState

internal class CacheSetupCoroutine(
    private val viewModel: PageCountPagerState
) {
    suspend fun run() {
        val cache = PopupDialog.cache
        cache.send(ChatSubjectLogSupplier(viewModel, 5))
        cache.send(SecurityTypeLogSupplier(viewModel, 3))
    }
}
