/*
 * Wraps a MobileAccessFragment as a composable lambda; invoking it renders that fragment's
 * Content.
 */
package app.cyneza.ui2

import androidx.compose.runtime.Composable

internal class ComposeContentLambda(
    private val host: MobileAccessFragment,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        host.Content()
    }
}
