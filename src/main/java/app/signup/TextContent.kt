package app.signup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Simple text composable used as the supporting text of the office field. */
@Composable
fun TextContent(text: String) {
  // Supporting text for the office field, inheriting the surrounding text style.
  Text(text = text)
}
