/*
 * Draws an integer counter as a row of a minus label, the current number and a plus label, each
 * label acting as a round click target. Each click moves a locally remembered count by one and
 * reports the new count through onValueChange. A label switches to its disabled style and stops
 * taking clicks once the count reaches its bound.
 */
package app.questionnaire

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.max

/** A number with a minus and a plus button around it. */
object CounterStepper {
@JvmStatic
@Composable
fun Stepper(
    value: Int,
    modifier: Modifier,
    minValue: Int,
    maxValue: Int = Int.MAX_VALUE,
    valueStyle: TextStyle = StepperValueStyle,
    decrementLabel: String = "-",
    decrementStyle: TextStyle = StepperDecrementStyle,
    decrementDisabledStyle: TextStyle = StepperDecrementDisabledStyle,
    incrementLabel: String = "+",
    incrementStyle: TextStyle = StepperIncrementStyle,
    incrementDisabledStyle: TextStyle = StepperIncrementDisabledStyle,
    onValueChange: (Int) -> Unit,
) {
    // Seeded from value on first composition only; after that the shown number follows this local
    // state, which both click handlers read and write. Example: value 3 and minValue 0, then two
    // minus clicks give 2 and then 1, each passed to onValueChange.
    var state by remember { mutableIntStateOf(value) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pad each button by the larger font size of its two styles so its width does not change
        val decrementPadding = max(decrementStyle.fontSize.value, decrementDisabledStyle.fontSize.value)
        Text(
            text = decrementLabel,
            modifier = Modifier
                .wrapContentSize()
                .clip(CircleShape)
                .clickable(enabled = state > minValue) {
                    val nextState = state - 1
                    state = nextState
                    onValueChange(nextState)
                }
                .padding(horizontal = decrementPadding.dp),
            textAlign = TextAlign.Center,
            style = if (state > minValue) decrementStyle else decrementDisabledStyle,
        )

        Text(
            text = state.toString(),
            style = valueStyle,
        )

        val incrementPadding = max(incrementStyle.fontSize.value, incrementDisabledStyle.fontSize.value)
        Text(
            text = incrementLabel,
            modifier = Modifier
                .wrapContentSize()
                .clip(CircleShape)
                .clickable(enabled = state < maxValue) {
                    val nextState = state + 1
                    state = nextState
                    onValueChange(nextState)
                }
                .padding(horizontal = incrementPadding.dp),
            textAlign = TextAlign.Center,
            style = if (state < maxValue) incrementStyle else incrementDisabledStyle,
        )
    }
}
}
