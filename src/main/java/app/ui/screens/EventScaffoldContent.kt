/*
 * Implements the composable function type so an instance fits a @Composable () -> Unit slot,
 * drawing a top bar that calls onBack.
 */
package app.ui.screens

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

class EventScaffoldContent(
  private val onBack: () -> Unit
) : @Composable () -> Unit {
  @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
  @Composable
  override fun invoke() {
    TopAppBar(
      title = EventListComposables.viewEventLambda,
      navigationIcon = { ToolbarContent(onClose = onBack) },
    )
  }
}
