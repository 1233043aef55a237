/*
 * Groups a named set of text styles for a dialog's title, message and three buttons.
 */
package app.ui3

import androidx.compose.ui.text.TextStyle

public data class AlertDialogTypography(
  val name: String,
  val title: TextStyle,
  val message: TextStyle,
  val primaryButton: TextStyle,
  val secondaryButton: TextStyle,
  val tertiaryButton: TextStyle
)
