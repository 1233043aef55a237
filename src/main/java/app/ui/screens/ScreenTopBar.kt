package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

// Navigation icon button of the top bar; the icon comes from ScreenTopBarComposables.
class TopBarNavigationButton(
  private val onClick: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The IconButton owns the click target, and its content is only the shared navigation icon.
    IconButton(onClick = onClick, content = ScreenTopBarComposables.navigationIcon)
  }
}

/**
 * The navigation click is passed to TopBarNavigationButton. The title and icon come from
 * ScreenTopBarComposables.
 */
class ScreenTopBar(
  private val onNavigationClick: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    TopAppBar(
      title = ScreenTopBarComposables.title,
      navigationIcon = TopBarNavigationButton(onNavigationClick),
    )
  }
}
