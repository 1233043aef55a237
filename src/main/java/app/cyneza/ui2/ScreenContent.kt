/*
 * Composable content that only delegates to the fragment's showCyneZa.
 */
package app.cyneza.ui2

import androidx.compose.runtime.Composable

class ScreenContent(private val owner: CyneZaFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        owner.showCyneZa()
    }
}
