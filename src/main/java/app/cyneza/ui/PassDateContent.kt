/*
 * Shows a label and the first pass's assigned date in a column, but only when the list has at
 * least one pass and that first pass has a null dateUnassigned; otherwise it emits nothing.
 */
package app.cyneza.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import res.StringResIds
import app.questionnaire.InfoCardStyles
import com.jalletia.one.cyneza.model.CyneZaResponse
import androidx.compose.material3.Text as AppText
import resources2.StringResources

@Composable
fun PassDateContent(passes: List<CyneZaResponse>?) {

    // Null and empty lists short-circuit before first() is reached, so first() cannot throw on an
    // empty list here.
    if (passes != null && passes.isNotEmpty() && passes.first().dateUnassigned == null) {
        Column {

            AppText(
                text = StringResources.stringResource(StringResIds.last_updated),
                style = InfoCardStyles.labelTextStyle,
            )

            Spacer(modifier = Modifier.height(4.dp))

            val assignedDate =  passes.first().assignedDate

            // A null assignedDate still draws the row, with an empty caption under the label.
            AppText(
                text = assignedDate ?: "",
                style = InfoCardStyles.captionTextStyle,
            )
        }

    }
}
