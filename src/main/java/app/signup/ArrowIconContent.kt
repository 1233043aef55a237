/*
 * Draws the office field's trailing down arrow, which flips the shared expanded flag when tapped
 * but only once a building is set in the form state.
 */
package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalletia.one.R

/**
 * Arrow icon composable used in [OutlinedTextField] to indicate dropdown state. Clicking toggles
 * the [expanded] state.
 */
@Composable
fun ArrowIconContent(
  colors: State<Color>,
  formState: MutableState<SignUpAccountInfoState>,
  expanded: MutableState<Boolean>
) {
  val iconPainter = painterResource(R.drawable.arrow_down_20)
  // Its tint comes from the same animated color state that colors the office label, so both change
  // color together.
  val iconTint = colors.value
  // The click is disabled while formState.value.building is null. Each enabled tap flips expanded,
  // for example from false to true.
  Icon(
    painter = iconPainter,
    contentDescription = null,
    modifier =
      Modifier.clickable(
        enabled = formState.value.building != null,
        onClick = { expanded.value = !expanded.value }
      ),
    tint = iconTint
  )
}
