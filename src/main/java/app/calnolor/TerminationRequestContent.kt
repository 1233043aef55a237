/*
 * Builds a termination form with three parts: a read-only period field, a reason text area backed
 * by the caller's state, and a submit button. Text typed into the area goes straight into
 * reasonState. A state change recomposes the form, so the button's enabled flag and the submitted
 * remarks read the latest reason.
 */
package app.calnolor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.R
import com.jalletia.one.obtavo.model.SpTerminationRequest
import app.ui3.AppButton
import app.ui3.JalletiaTextArea
import app.ui3.JalletiaTextField
import app.ui3.defaultTextFieldStyle
import app.compose.AppColors
import app.session.TextUtils2

/** Shows the period and reason inputs and forwards the request to the callback. */
class TerminationRequestContent(
    private val fromDate: String,
    private val toDate: String,
    private val reasonState: MutableState<String>,
    private val onSubmit: (Long, SpTerminationRequest) -> Unit,
    private val requestId: Long,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
        ) {
            // The period is one display string, and the field's change callback drops input, so
            // typing never alters fromDate or toDate.
            val dashboard = TextUtils2.orDash(fromDate) + " - " + TextUtils2.orDash(toDate)
            JalletiaTextField(
                value = dashboard,
                onValueChange = { /* read-only display */ },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 42.dp),
            )
            val reasonFieldStyle = defaultTextFieldStyle
            Text(
                text = stringResource(R.string.reason_for_termination),
                modifier = Modifier.padding(bottom = 8.dp),
                style = reasonFieldStyle.textStyle,
            )
            val reason = reasonState.value
            // The area shows reasonState and writes every edit back to it; nothing is kept
            // locally.
            JalletiaTextArea(
                value = reason,
                onValueChange = { reasonState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                minLines = 4,
                contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            )
            // The weighted spacer takes the height left over after the fields, which pushes the
            // button to the bottom of the Column.
            Spacer(Modifier.weight(1f))
            // The click reads reasonState when pressed rather than the value captured above. The
            // button is disabled while the reason is zero-length, so an empty reason is never
            // sent, but text of only spaces counts as non-empty.
            AppButton(
                onClick = { onSubmit(requestId, SpTerminationRequest(remarks = reasonState.value)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 48.dp),
                enabled = reasonState.value.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(contentColor = AppColors.buttonContent),
                contentPadding = PaddingValues(16.dp),
                content = TerminationComposables.submitButtonContent,
            )
        }
    }
}
