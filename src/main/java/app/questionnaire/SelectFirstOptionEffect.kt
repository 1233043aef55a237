/*
 * Preselects the first listed choice for a mandatory radio or single-select question whose
 * response has no selection yet. The check runs inside a Unit-keyed LaunchedEffect, so it happens
 * only once when the effect enters composition. Later changes to the option or response do not
 * re-run it.
 */
package app.questionnaire

import com.jalletia.one.polling.model.CommonOption
import com.jalletia.one.polling.model.ResponseOption
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun SelectFirstOptionEffect(
    option: CommonOption,
    responseState: MutableState<ResponseOption>
) {
    LaunchedEffect(Unit) {
        // A null selection and an empty selection both count as unanswered, and a null isMandatory
        // counts as optional.
        val selected = responseState.value.selectedOptions

        // A mandatory single-choice question without an answer gets its first choice preselected.
        val needsDefault =
            option.isMandatory == true &&
                    (option.questionType == CommonOption.QuestionType.RADIO ||
                            option.questionType == CommonOption.QuestionType.SINGLE_SELECT) &&
                    (selected.isNullOrEmpty()) &&
                    !option.commonOptionSelectionList.isNullOrEmpty()

        if (needsDefault) {
            // The copy keeps the response's other fields. The !! is covered by the non-empty check
            // in needsDefault.
            responseState.value = responseState.value.copy(
                selectedOptions = listOf(option.commonOptionSelectionList!!.first())
            )
        }
    }
}
