/*
 * Draws the cancellation form as one column inside a scaffold's content slot, and shares two
 * pieces of state with its owner. Typing writes straight into reasonState, so the owner holds the
 * reason text and this view re-reads it on every recomposition. Pressing confirm does not pass the
 * text along. It bumps confirmTrigger, a counter the owner can watch before reading reasonState
 * itself.
 */
package app.calnolor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.StringResIds
import app.theme.ColorPalette
import app.ui3.ClickableCard
import app.ui3.JalletiaInputField
import app.ui3.JalletiaTextField
import androidx.compose.material3.Text as AppText
import androidx.compose.material3.ButtonDefaults

/**
 * Scaffold body of the cancellation form.
 *
 * Renders (top to bottom):
 *  1. Read-only field with the renewal date
 *  2. "Reason for cancellation" label
 *  3. Multiline text field
 *  4. Confirm button, enabled once a reason has been entered
 */
internal class CancellationReasonContent(
    private val expiryDate: String,
    private val reasonState: MutableState<String>,
    private val confirmTrigger: MutableIntState
) {

    /**
     * Called as a function with the scaffold's inner padding, so an instance can stand in wherever
     * a content lambda taking PaddingValues is expected.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The scaffold insets are applied first and the 16 dp side margin inside them, so the
        // margin is measured from the inset edges rather than from the screen edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
        ) {
            // 1. Expiry date display
            JalletiaInputField(
                value = stringResource(StringResIds.renew_until_value, expiryDate),
                onValueChange = remember { { _: String -> } },
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 8.dp, bottom = 42.dp),
                enabled = false,
                readOnly = true,
                textStyle = TextFieldTextStyles.readOnly,
                label = CancellationComposableLambdas.expiryLabel,
            )

            // 2. Label
            AppText(
                text = stringResource(StringResIds.hint_reason_for_cancellation),
                style = TextFieldTextStyles.editable.textStyle,
                modifier = Modifier.padding(bottom = 8.dp),
            )

            // 3. Multiline text field
            JalletiaTextField(
                value = reasonState.value,
                onValueChange = { reasonState.value = it    // ← Directly update the parent's state!
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                textStyle = TextFieldTextStyles.editable,
                minLines = 4,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            )

            // Pushes the button to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))

            // Each tap adds one to the counter, for example 0 to 1 to 2, so every press yields a
            // new value even when the reason text is unchanged. The button is enabled for any
            // non-empty text, including whitespace only, since " " has length 1.
            ClickableCard(
                onClick   = remember { { confirmTrigger.intValue += 1 } },
                modifier  = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 48.dp),
                enabled   = reasonState.value.length > 0,
                colors    = ButtonDefaults.buttonColors(contentColor = ColorPalette.buttonContentColor),
                contentPadding = PaddingValues(16.dp),
                content   = CancellationComposableLambdas.confirmButtonContent,
            )
        }
    }
}
