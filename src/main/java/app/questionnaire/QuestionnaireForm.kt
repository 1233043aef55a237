/*
 * Draws a questionnaire one question per page and holds no answers of its own: every edit goes
 * back through callbacks. QuestionnaireForm and QuestionnaireScaffold put AnimatedFormContent
 * inside a Scaffold. AnimatedFormContent keeps only the page index and finds the caller's answer
 * for that page's question. OptionQuestion draws the controls for that answer, and BottomButtons
 * decides whether the user may move on. Each edit is merged into a copy of the whole response and
 * sent to onAdd, so a change shows only when the caller passes the updated response back in.
 */
package app.questionnaire

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.R
import com.jalletia.one.polling.model.CommonOption
import com.jalletia.one.polling.model.CommonOption.QuestionType
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.model.ResponseOption
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import com.jalletia.one.ui.components.QuestionnaireFormContent
import rx.EventChannel
import rx.LazyFactory

/** The questionnaire form: one page per question, then the submission result. */
@JvmField
val callbackQueue: EventChannel = LazyFactory.create {}

/**
 * The same EventChannel instance as callbackQueue, under a second name.
 */
@JvmField
val logger: EventChannel = callbackQueue

/** The form as MainActivity's poll dialog shows it; the same as [QuestionnaireScaffold]. */
@Composable
fun QuestionnaireForm(
    customerId: Long?,
    sectionId: String,
    questionnaire: Questionnaire,
    response: QuestionnaireResponse,
    formContent: QuestionnaireFormContent,
    isLoading: Boolean,
    onResponse: (String, Boolean) -> Unit,
    title: String,
    onAdd: (QuestionnaireResponse) -> Unit,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onRemove: (Boolean) -> Unit,
    modifier: Modifier,
    cancelButton: QuestionnaireBottomCancelButton
) = QuestionnaireScaffold(customerId, sectionId, questionnaire, response, formContent, isLoading, onResponse,
    title, onAdd, onNext, onBack, onRemove, modifier, cancelButton)

/**
 * Fills AnimatedFormContent's extra arguments with fixed values: no subtitle or comment, accepted
 * false, showReview true and isAnswered false. Content padding is 16 dp on the sides and bottom
 * only, because the Scaffold's inner padding already arrives through the modifier.
 */
@Composable
fun QuestionnaireScaffold(
    customerId: Long?,
    sectionId: String,
    questionnaire: Questionnaire,
    response: QuestionnaireResponse,
    formContent: QuestionnaireFormContent,
    isLoading: Boolean,
    onResponse: (String, Boolean) -> Unit,
    title: String,
    onAdd: (QuestionnaireResponse) -> Unit,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onRemove: (Boolean) -> Unit,
    modifier: Modifier,
    cancelButton: QuestionnaireBottomCancelButton
) {
    Scaffold(modifier = modifier) { innerPadding ->
        AnimatedFormContent(customerId, questionnaire, response, formContent, isLoading, null, false, null,
            onResponse, title, true, onAdd, onNext, onBack, onRemove,
            Modifier.fillMaxSize().padding(innerPadding), false, cancelButton,
            PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp))
    }
}

/**
 * The questions page by page (onAdd gets each edited response, onNext submits on the last page,
 * onBack closes), or the submission result (onRemove(true) closes it).
 */
@Composable
fun AnimatedFormContent(
    customerId: Long?,
    questionnaire: Questionnaire,
    response: QuestionnaireResponse,
    formContent: QuestionnaireFormContent?,
    isLoading: Boolean,
    subtitle: String?,
    accepted: Boolean?,
    comment: String?,
    onChange: (String, Boolean) -> Unit,
    title: String,
    showReview: Boolean,
    onAdd: (QuestionnaireResponse) -> Unit,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onRemove: (Boolean) -> Unit,
    modifier: Modifier,
    isAnswered: Boolean,
    cancelButton: QuestionnaireBottomCancelButton?,
    contentPadding: PaddingValues = PaddingValues(16.dp)
) {
    // Inside the lambda, content is the target being drawn in that frame, which may be the
    // outgoing one during the animation. That is why the branches below test content and not
    // formContent.
    AnimatedContent(targetState = formContent, modifier = modifier, label = "questionnaire") { content ->
        Column(Modifier.fillMaxWidth().padding(contentPadding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(questionnaire.title ?: title)
            if (subtitle != null) Text(subtitle)
            // The result screen replaces the questions; return@Column ends this Column's content
            // early, so no question or buttons follow.
            if (content == QuestionnaireFormContent.SUBMISSION_RESULT) {
                SubmittedConfirmation(true, Modifier.fillMaxWidth())
                Button(onClick = { onRemove(true) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.close))
                }
                return@Column
            }
            val options = questionnaire.commonOptionList.orEmpty()
            // Keyed on the questionnaire id, so a different questionnaire starts again at page 0.
            // AnimatedContent composes each target separately, so the page also resets when
            // formContent changes.
            var page by remember(questionnaire.id) { mutableIntStateOf(0) }
            // getOrNull covers an empty list and out-of-range pages. With 3 options, pages 0 to 2
            // show a question and any other page shows none.
            val option = options.getOrNull(page)
            // While loading, only a spinner shows. With no question and not loading, the column
            // stays empty under the title.
            if (option == null || isLoading) {
                if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                return@Column
            }
            // Answers are matched to the question by commonOption id. With no saved answer, a
            // blank ResponseOption for this question is used, so the controls start empty.
            val current = response.responseOptions?.firstOrNull { it.commonOption?.id == option.id }
                ?: ResponseOption(commonOption = option)
            OptionQuestion(option, current, { edited ->
                val others = response.responseOptions.orEmpty().filter { it.commonOption?.id != option.id }
                onAdd(response.copy(responseOptions = others + edited))
            }, Modifier.fillMaxWidth())
            // isLastPage uses >= so that an out-of-range page still counts as last; with 3
            // options, page 2 shows submit. Going back from page 0 calls onBack instead of going
            // below zero.
            BottomButtons(
                option = option,
                responseState = current,
                isFirstPage = page == 0,
                isLastPage = page >= options.size - 1,
                cancelButton = cancelButton ?: QuestionnaireBottomCancelButton.NONE,
                submitQuestionnaire = onNext,
                handleNextPage = { page++ },
                handlePreviousPage = { if (page > 0) page-- else onBack() },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/** One question with the answer controls of its type; each edit gives the new [ResponseOption]. */
@Composable
fun OptionQuestion(option: CommonOption, response: ResponseOption, onSelect: (ResponseOption) -> Unit, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(option.label.orEmpty() + if (option.isMandatory == true) " *" else "")
        // Choices are ordered by position, and a missing position sorts as 0. sortedBy is stable,
        // so choices with equal positions keep their list order.
        val selections = option.commonOptionSelectionList.orEmpty().sortedBy { it.position ?: 0 }
        val selected = response.selectedOptions.orEmpty()
        when (option.questionType) {
            QuestionType.SHORT_REMARK -> OutlinedTextField(
                value = response.textValue.orEmpty(),
                onValueChange = { onSelect(response.copy(textValue = it)) },
                modifier = Modifier.fillMaxWidth())
            QuestionType.CHECKBOX_MULTIPLE -> selections.forEach { selection ->
                val checked = selected.any { it.id == selection.id }
                Row(Modifier.fillMaxWidth().clickable {
                    // Toggles by id: a checked choice is filtered out and an unchecked one is
                    // appended. This control therefore never adds an id that is already selected.
                    onSelect(response.copy(selectedOptions = if (checked) selected.filter { it.id != selection.id } else selected + selection))
                }, verticalAlignment = Alignment.CenterVertically) {
                    // A null onCheckedChange makes the box display-only, so the whole row takes
                    // the tap.
                    Checkbox(checked = checked, onCheckedChange = null)
                    Text(selection.label.orEmpty())
                }
            }
            QuestionType.SINGLE_SELECT, QuestionType.RADIO -> selections.forEach { selection ->
                Row(Modifier.fillMaxWidth().clickable { onSelect(response.copy(selectedOptions = listOf(selection))) },
                    verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = selected.any { it.id == selection.id }, onClick = null)
                    Text(selection.label.orEmpty())
                }
            }
            QuestionType.RATING -> Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The range is inclusive and defaults to 1 to 5; a minimum above the maximum gives
                // no buttons.
                for (value in (option.minInt ?: 1)..(option.maxInt ?: 5)) {
                    // The chosen value shows as a filled button whose tap does nothing, so a
                    // rating can be changed here but not cleared.
                    if (value == response.numericValue) Button(onClick = {}) { Text("$value") }
                    else OutlinedButton(onClick = { onSelect(response.copy(numericValue = value)) }) { Text("$value") }
                }
            }
            null -> Unit
        }
    }
}

/** Back (or the cancel button on the first page) and next, or submit on the last page. */
@Composable
fun BottomButtons(
    option: CommonOption,
    responseState: ResponseOption,
    isFirstPage: Boolean,
    isLastPage: Boolean,
    cancelButton: QuestionnaireBottomCancelButton,
    submitQuestionnaire: () -> Unit,
    handleNextPage: () -> Unit,
    handlePreviousPage: () -> Unit,
    modifier: Modifier
) {
    // A mandatory question must be answered before going on.
    val canGoOn = option.isMandatory != true || responseState.isAnswered()
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Back is hidden only on the first page when there is no cancel button. On page 0 it reads
        // close for CLOSE and previous for any other cancel value.
        if (!isFirstPage || cancelButton != QuestionnaireBottomCancelButton.NONE) {
            OutlinedButton(onClick = handlePreviousPage, modifier = Modifier.weight(1f)) {
                Text(stringResource(if (isFirstPage && cancelButton == QuestionnaireBottomCancelButton.CLOSE) R.string.close else R.string.previous))
            }
        }
        // Disabled until a mandatory question is answered, whether the button goes to the next
        // page or submits.
        Button(onClick = if (isLastPage) submitQuestionnaire else handleNextPage, enabled = canGoOn, modifier = Modifier.weight(1f)) {
            Text(stringResource(if (isLastPage) R.string.submit else R.string.next))
        }
    }
}

@Composable
fun SubmittedConfirmation(checked: Boolean, modifier: Modifier) {
    if (checked) Text(stringResource(R.string.thank_you_for_your_submission), modifier)
}

/** A read-only field that shows [text] (or [hint] when empty) and reacts to a tap. */
@Composable
fun TextInputField(
    text: String,
    enabled: Boolean,
    hint: String,
    leadingContent: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    padding: PaddingValues
) {
    // clickable comes before padding, so the padded area is part of the tap target; when enabled
    // is false, the row ignores taps.
    Row(modifier.clickable(enabled = enabled, onClick = onClick).padding(padding),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        leadingContent()
        Text(text.ifEmpty { hint })
    }
}
