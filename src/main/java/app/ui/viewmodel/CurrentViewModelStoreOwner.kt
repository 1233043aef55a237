/*
 * Resolves the ViewModelStoreOwner for the current composition. It prefers an owner provided
 * through the composition local and otherwise looks one up from the hosting view tree.
 */
package app.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object CurrentViewModelStoreOwner {

    /**
     * Defaults to null, so getCurrent falls back to the view tree unless an owner is explicitly
     * provided.
     */
    val LocalViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?> { null }

    @Composable
    fun getCurrent(): ViewModelStoreOwner? {
        // It can still return null when neither the composition local nor the view tree has an
        // owner.
        return LocalViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
    }
}
