/*
 * Shows a quantity stepper at the end of a full-width row and keeps its value in the passed
 * MutableIntState. The stepper holds no count of its own: it displays intValue, and each change is
 * written back. Any reader of the same holder, such as OrderSubmitAction, therefore sees the new
 * quantity.
 */
package app.community.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.questionnaire.CounterStepper
import app.theme.ColorPalette

class ItemHeaderContent(
    private val quantityState: MutableIntState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // Only a lower bound of 1 is passed, and the width may grow from 136 to 272 dp.
            CounterStepper.Stepper(
                value = quantityState.intValue,
                modifier = Modifier
                    .padding(12.dp)
                    .height(47.dp)
                    .widthIn(min = 136.dp, max = 272.dp)
                    .background(
                        color = ColorPalette.attach,
                        shape = RoundedCornerShape(10.dp)
                    ),
                minValue = 1,
                onValueChange = {
                    quantityState.intValue = it
                }
            )
        }
    }
}
