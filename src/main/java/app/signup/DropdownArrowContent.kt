/*
 * Draws the building field's down arrow and flips the shared expanded flag on every tap.
 */
package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jalletia.one.R

/** The dropdown arrow icon shown in the building text field. */
@Composable
fun DropdownArrowContent(
  expanded: MutableState<Boolean>
) {
  // Unlike the office arrow, this click has no enabled condition and the icon keeps its default
  // tint.
  Icon(
    painter = painterResource(R.drawable.arrow_down_20),
    contentDescription = null,
    modifier = Modifier.clickable(onClick = { expanded.value = !expanded.value }),
  )
}
