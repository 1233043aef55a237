/*
 * Lays out the controls for the page the pager currently shows. While the questionnaire is
 * unfinished and the page indexes into commonOptionList, it takes that option and its response
 * state from the shared responses map. It then hands BottomButtons three launchers for submit,
 * next and back, each remembered against the values it captures. Otherwise it shows a clickable
 * card with message that calls onCancel.
 */
package app.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.NullableNumbers
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.ResponseOption
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import app.ui3.ClickableCard
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

@Composable
fun QuestionPageContent(
    pagerState: PagerState,
    isFinished: Boolean,
    questionnaire: Questionnaire,
    responses: SnapshotStateMap<Long, ResponseOption>,
    pageCount: Int,
    cancelButton: QuestionnaireBottomCancelButton,
    scope: CoroutineScope,
    controller: FocusManager,
    sheetState: SoftwareKeyboardController?,
    onAnswerChanged: (Boolean) -> Unit,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    message: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading currentPage here makes the column recompose whenever the pager settles on
        // another page.
        val page = pagerState.currentPage
        // A null option list fails the condition below and goes straight to the closing card.
        val options = questionnaire.commonOptionList
        // Shows the current question, or the closing button once the questionnaire is done.
        if (!isFinished && options != null && page <= NullableNumbers.orZeroInt(options.lastIndex)) {
            // Cached per option list and page, and re-read when either changes.
            val option = remember(options, page) { options[page] }

            // The response state for this option is taken from the shared responses map, so
            // answers are held outside this composable across page changes.
            val responseState = getOrCreateResponse(option, responses)
            val isFirstPage = page == 0
            // Uses >= so any page at or past pageCount - 1 counts as last. For example, pageCount
            // 3 makes page 2 the last page even if the option list is longer.
            val isLastPage = page >= pageCount - 1
            BottomButtons(
                option = option,
                responseState = responseState,
                isFirstPage = isFirstPage,
                isLastPage = isLastPage,
                cancelButton = cancelButton,
                submitQuestionnaire = remember(scope, controller, sheetState, page, pagerState, onAnswerChanged) {
                    // The remember keys list every value the launcher captures, so a new page or
                    // callback builds a fresh launcher instead of keeping one bound to the old
                    // page.
                    LaunchTask(scope, controller, sheetState, page, pagerState, onAnswerChanged)
                },
                handleNextPage = remember(scope, controller, sheetState, page, pageCount, pagerState) {
                    // Also keyed on pageCount, which this launcher receives along with the page.
                    ScopedLauncher(scope, controller, sheetState, page, pageCount, pagerState)
                },
                handlePreviousPage = remember(scope, controller, sheetState, onBack) {
                    // Does not capture the page, so it survives page changes and is rebuilt only
                    // when the scope, focus manager, keyboard controller or onBack change.
                    DismissLauncher(scope, controller, sheetState, onBack)
                },
                modifier = Modifier.fillMaxWidth(1f)
            )
        } else {
            // Shown when the questionnaire is finished, when the option list is null, or when the
            // page is past its last index.
            ClickableCard(onCancel, Modifier.fillMaxWidth(1f), contentPadding = sectionPadding) {
                Text(text = message, style = sectionStyle)
            }
        }
        // Outside the if, so both branches get the same 24dp gap below.
        Spacer(Modifier.height(24.dp))
    }

}
