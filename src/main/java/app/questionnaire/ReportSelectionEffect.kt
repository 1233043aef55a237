/*
 * Reports the current response to onSelected once, when the effect first enters composition.
 */
package app.questionnaire

import com.jalletia.one.polling.model.ResponseOption
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun ReportSelectionEffect(
    onSelected: (ResponseOption) -> Unit,
    responseState: MutableState<ResponseOption>
) {
    // Keyed on Unit, so later changes to responseState are not reported again.
    LaunchedEffect(Unit) { onSelected(responseState.value) }
}
