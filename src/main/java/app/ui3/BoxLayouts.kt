/*
 * Lays out composable content with a spaced measure policy that takes horizontal alignment and
 * spacing on both axes.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
public fun BoxWithContent(
  modifier: Modifier = Modifier,
  alignment: Alignment.Horizontal = Alignment.Start,
  verticalSpacing: Float,
  horizontalSpacing: Float,
  content: @Composable () -> Unit
) {
  // Keyed on all three inputs, so Layout keeps the same policy across recompositions until one of
  // them changes.
  val measurePolicy = remember(horizontalSpacing, verticalSpacing, alignment) {
    SpacedMeasurePolicy(horizontalSpacing, verticalSpacing, alignment)
  }
  Layout(
    measurePolicy = measurePolicy,
    modifier = modifier,
    content = content
  )
}
