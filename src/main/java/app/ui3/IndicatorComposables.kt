/*
 * Holds a composable lambda that draws a small circular progress spinner, centred in a box that
 * fills the full available width.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object IndicatorComposables {

  val IndicatorContent: @Composable () -> Unit = {
    Box(
      modifier = Modifier.fillMaxWidth(1.0f),
      contentAlignment = Alignment.Center,
    ) {
      // The padding sits outside the 24dp height, so the spinner takes 16 + 24 + 16 = 56dp
      // vertically. It is drawn with a 1dp stroke in the theme's primary colour.
      CircularProgressIndicator(
        modifier = Modifier.padding(16.dp).height(24.dp),
        color = MaterialTheme.colorScheme.primary,
        strokeWidth = 1.dp
      )
    }
  }

}
