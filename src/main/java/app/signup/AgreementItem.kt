/*
 * Draws the marketing-consent row: a checkbox whose checked state mirrors consent in the shared
 * SignUpAccountInfoState, beside the agreement text, which is clickable as well. Both handlers
 * receive the same MutableState, so they see its latest value whenever they run.
 */
package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.StringResIds
import app.compose.AppColors
import app.ui3.CheckmarkCheckbox
import app.ui3.ControlDefaults

internal class AgreementItem(private val screenState: MutableState<SignUpAccountInfoState>) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox reads consent on each recomposition. Keyless remember builds the change
            // handler once and keeps it, which works because the handler is given the MutableState
            // and not a copy of consent.
            CheckmarkCheckbox(
                checked = screenState.value.consent,
                colors = ControlDefaults.checkboxColors(AppColors.checkboxColor),
                onCheckedChange = remember { ResourceEventHandler(screenState, 1) }
            )
            // Weight 1f gives the text the row width left after the checkbox and the 12dp gap.
            Text(
                text = stringResource(StringResIds.agreement_marketing_promotional),
                modifier = Modifier.weight(1f).clickable(
                    onClick = remember { InfoAction(screenState, 1) }
                ),
                style = titleTextStyle
            )
        }
    }
}
