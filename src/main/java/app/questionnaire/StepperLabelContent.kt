/*
 * Shows a centred label with an optional hint line below it, filling the available width; with
 * showLabel false the column stays empty.
 */
package app.questionnaire

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class StepperLabelContent(
    val showLabel: Boolean,
    val label: String,
    val showHint: Boolean,
    val hintState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (showLabel) {
                Text(text = this@StepperLabelContent.label)
                // The hint needs both flags; reading hintState.value during composition makes a
                // new hint text set elsewhere redraw this line.
                if (showHint) {
                    Text(text = this@StepperLabelContent.hintState.value, style = HintTextStyle)
                }
            }
        }
    }
}
