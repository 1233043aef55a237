/*
 * Renders one of two steps. The mobile-number step runs when formContent is MOBILE_NUMBER_UPDATE
 * or when no questionnaire is given. It keeps the typed number and the save choice in local state,
 * seeded from mobileNumber and saveMobileNumber, and passes them to onMobileNumber on confirm. In
 * every other case AnimatedFormContent renders the questionnaire, and this function only adapts
 * the callbacks and padding.
 */
package forms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.questionnaire.AnimatedFormContent
import com.jalletia.one.R
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import com.jalletia.one.ui.components.QuestionnaireFormContent

/**
 * A registration form in steps: the mobile number (confirmText on its button, onMobileNumber gets
 * the number and whether to save it to the profile), then the questionnaire pages (onResponse
 * gets each edit, onSubmit the last page). onCancel gets the cancel button pressed on the first
 * page; onClose closes the form.
 */
@Composable
fun QuestionnaireFormContentRenderer(
    officeCentreId: Long?,
    questionnaire: Questionnaire?,
    response: QuestionnaireResponse,
    formContent: QuestionnaireFormContent,
    isSubmitting: Boolean,
    mobileNumber: String?,
    saveMobileNumber: Boolean,
    confirmText: String,
    onMobileNumber: (String, Boolean) -> Unit,
    onResponse: (QuestionnaireResponse) -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
    onCancel: (QuestionnaireBottomCancelButton) -> Unit,
    modifier: Modifier,
    subtitle: String?,
    showReview: Boolean,
    cancelButton: QuestionnaireBottomCancelButton,
) {
    // A null questionnaire always leads to the mobile step, whatever formContent says, because the
    // other branch reads the questionnaire's title.
    if (formContent == QuestionnaireFormContent.MOBILE_NUMBER_UPDATE || questionnaire == null) {
        // Keyed on mobileNumber: a new value from the caller resets the field and drops any typed
        // text. A null value starts the field empty.
        var number by remember(mobileNumber) { mutableStateOf(mobileNumber.orEmpty()) }
        // Keyed the same way, so a new saveMobileNumber from the caller resets the checkbox.
        var save by remember(saveMobileNumber) { mutableStateOf(saveMobileNumber) }
        Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.mobile_number))
            OutlinedTextField(
                value = number,
                onValueChange = { number = it },
                placeholder = { Text(stringResource(R.string.hint_mobile_number)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The whole row toggles the choice. The Checkbox has no onCheckedChange, so it only
            // displays the state and taps fall through to the row.
            Row(Modifier.fillMaxWidth().clickable { save = !save }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = save, onCheckedChange = null)
                Text(stringResource(R.string.update_my_profile_information))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // This cancel button calls onClose, not onCancel.
                OutlinedButton(onClick = onClose, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.cancel))
                }
                // The number is trimmed before it is passed on, so " 91234567 " becomes
                // "91234567". The button is disabled for blank or whitespace-only input and while
                // a submit is in progress.
                Button(
                    onClick = { onMobileNumber(number.trim(), save) },
                    enabled = number.isNotBlank() && !isSubmitting,
                    modifier = Modifier.weight(1f),
                ) { Text(confirmText) }
            }
        }
    } else {
        // The arguments are positional and must keep AnimatedFormContent's parameter order. One
        // lambda passes the fixed cancelButton to onCancel and another calls onClose. A missing
        // title becomes an empty string. The padding is 16dp on the sides and bottom, with none on
        // top.
        AnimatedFormContent(
            officeCentreId, questionnaire, response, formContent, isSubmitting, subtitle, null, null,
            { _, _ -> }, questionnaire.title.orEmpty(), showReview, onResponse, onSubmit,
            { onCancel(cancelButton) }, { onClose() }, modifier, false, cancelButton,
            PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}
