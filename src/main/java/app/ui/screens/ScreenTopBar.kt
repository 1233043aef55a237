package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

// Navigation icon button of the top bar; the icon comes from EventButtonComposables.
class TopBarNavigationButton(
  private val onClick: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The IconButton owns the click target, and its content is only the shared navigation icon.
    IconButton(onClick = onClick, content = EventButtonComposables.backIconComposable)
  }
}

/**
 * The navigation click is passed to TopBarNavigationButton. The title and icon come from
 * EventButtonComposables (the event details title and the back chevron).
 */
class ScreenTopBar(
  private val onNavigationClick: () -> Unit
) : @Composable () -> Unit {
  @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
  @Composable
  override fun invoke() {
    TopAppBar(
      title = EventButtonComposables.eventDetailsTitle,
      navigationIcon = TopBarNavigationButton(onNavigationClick),
    )
  }
}
