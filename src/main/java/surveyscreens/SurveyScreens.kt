/*
 * Three screens of the questionnaire flow. SurveyTabsScreen shows a tab row, two sorting chips and
 * a lazy list over the paging source of the selected tab. QuestionnaireContent hands a
 * questionnaire and its response to QuestionnaireForm. SurveyCompletedContent thanks the user and
 * offers two ways out. All state stays with the caller: each screen reports taps and edits through
 * callbacks, and a null modifier falls back to a full-size default.
 */
package surveyscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.questionnaire.QuestionnaireForm
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import com.jalletia.one.ui.components.QuestionnaireFormContent
import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting
import res.R
import survey.ui.SurveyComposables2

/**
 * The survey list of QuestionnaireFragment: the open (tab 0) and answered (tab 1) surveys with
 * their sorting. Open surveys are clickable (onItemClick gets the template and the tab), answered
 * ones are shown as plain cards.
 */
@Composable
fun SurveyTabsScreen(
    selectedTab: Int,
    sorting: SurveySorting,
    openSurveys: LazyPagingItems<QuestionnaireTemplate>,
    answeredSurveys: LazyPagingItems<QuestionnaireTemplate>,
    onTabChange: (Int) -> Unit,
    onRefresh: (Int) -> Unit,
    onSortChange: (SurveySorting) -> Unit,
    onBack: () -> Unit,
    onItemClick: (QuestionnaireTemplate, Int) -> Unit,
    modifier: Modifier?,
) {
    // The list order matches the tab indexes: index 0 is available and index 1 is completed.
    val titles = listOf(stringResource(R.string.available), stringResource(R.string.completed))
    // Only tab 1 picks the answered surveys; any other index, such as 2, lists the open ones.
    val items = if (selectedTab == 1) answeredSurveys else openSurveys
    Column(modifier ?: Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selectedTab) {
            titles.forEachIndexed { index, title ->
                Tab(selected = selectedTab == index, onClick = { onTabChange(index) }, text = { Text(title) })
            }
        }
        // The chips mirror the sorting passed in. A tap only reports an option, even one that is
        // already selected, and a chip shows as checked once the caller passes that sorting back.
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(sorting == SurveySorting.NEWEST, { onSortChange(SurveySorting.NEWEST) },
                { Text(stringResource(R.string.newest)) })
            FilterChip(sorting == SurveySorting.CLOSING_SOON, { onSortChange(SurveySorting.CLOSING_SOON) },
                { Text(stringResource(R.string.closing_soon)) })
        }
        // The empty message appears only after a refresh has finished with zero items, so it does
        // not flash while the first page loads.
        if (items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0) {
            Text(
                stringResource(if (selectedTab == 1) R.string.you_have_not_completed_any_surveys else R.string.there_are_no_surveys_available),
                Modifier.padding(16.dp))
        } else if (items.loadState.refresh is LoadState.Error) {
            // After a failed refresh this button asks the caller to reload the current tab. The
            // list below still draws any items it holds.
            TextButton({ onRefresh(selectedTab) }) { Text(stringResource(R.string.an_issue_has_occurred)) }
        }
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items.itemCount) { index ->
                val survey = items[index] ?: return@items
                val itemModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                // Only open-survey rows are clickable, so onItemClick always receives tab 0.
                if (selectedTab == 0) {
                    SurveyComposables2.SurveyItem(survey, { onItemClick(it, selectedTab) }, itemModifier)
                } else {
                    SurveyComposables2.SurveyCard(survey, itemModifier)
                }
            }
        }
    }
}

/**
 * One questionnaire page by page (app.questionnaire.QuestionnaireForm). Each edit goes to
 * onResponseChange; the last page's next submits (onSubmit); closing asks first (onConfirmExit)
 * and the result page's close calls onBack.
 */
@Composable
fun QuestionnaireContent(
    officeCentreId: Long?,
    questionnaire: Questionnaire,
    response: QuestionnaireResponse?,
    formContent: QuestionnaireFormContent,
    closeText: String,
    onBack: () -> Unit,
    onResponseChange: (QuestionnaireResponse) -> Unit,
    onSubmit: () -> Unit,
    onConfirmExit: () -> Unit,
    modifier: Modifier?,
) {
    // A missing response becomes a new QuestionnaireResponse for the same office centre, so the
    // form always has one to edit. The caller sees changes only through onResponseChange.
    QuestionnaireForm(
        officeCentreId,
        "",
        questionnaire,
        response ?: QuestionnaireResponse(officeCentreId = officeCentreId),
        formContent,
        false,
        { _, _ -> },
        closeText,
        onResponseChange,
        onSubmit,
        onConfirmExit,
        { onBack() },
        modifier ?: Modifier.fillMaxSize(),
        QuestionnaireBottomCancelButton.CLOSE)
}

/** The page after a questionnaire was submitted: thanks, back to the list or done. */
@Composable
fun SurveyCompletedContent(onDone: () -> Unit, onBackToList: () -> Unit, modifier: Modifier?) {
    // A given modifier replaces the whole default, including the 16dp padding. The children are
    // centred with 16dp gaps between them.
    Column(
        modifier ?: Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.thank_you_for_your_submission))
        // The filled button returns to the list, and the text button below it finishes through
        // onDone.
        Button(onBackToList) { Text(stringResource(R.string.return_to_list)) }
        TextButton(onDone) { Text(stringResource(R.string.done)) }
    }
}
