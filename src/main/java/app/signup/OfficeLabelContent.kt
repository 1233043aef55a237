/*
 * Shows the localized office label, colored by the animated state passed in from the office field.
 */
package app.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.R

/** Label composable shown above the office dropdown field. */
@Composable
fun OfficeLabelContent(colors: State<Color>) {
  // The 8dp bottom padding keeps space between this label and whatever follows it in the field.
  Text(
    text = stringResource(R.string.office),
    modifier = Modifier.padding(bottom = 8.dp),
    color = colors.value
  )
}
