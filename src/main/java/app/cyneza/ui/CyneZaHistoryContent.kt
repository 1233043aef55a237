/*
 * Renders past responses under a header and a full-width divider, each as a date row and a time
 * row followed by a faint divider. Entries appear in list order, and an empty list leaves only the
 * header and divider. It must run inside a BoxWithConstraints, because it reads maxHeight to size
 * its scroll area. Its three text styles are the top-level values from CyneZaScreen.kt.
 */
package app.cyneza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.cyneza.model.CyneZaResponse
import res.R

@Composable
fun BoxWithConstraintsScope.CyneZaHistoryContent(responses: List<CyneZaResponse>) {
    // Pinning the height to the parent's maxHeight gives verticalScroll a bounded viewport, so
    // entries beyond that height scroll within it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(maxHeight)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.fr_upload_history_header),
            modifier = Modifier.padding(16.dp),
            style = headerStyle
        )
        HorizontalDivider(modifier = Modifier.padding(bottom = 16.dp))
        responses.forEach { response ->
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The 24dp row height equals the 24sp line height of labelStyle and valueStyle at
                // the default font scale, so one line of text fills the row exactly.
                Row(
                    modifier = Modifier.height(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 75dp label width puts the date and time values in one aligned
                    // column.
                    Text(
                        text = stringResource(R.string.date_colon),
                        modifier = Modifier.width(75.dp),
                        style = labelStyle
                    )
                    // The value is shown through toString, so its format is whatever the field's
                    // type prints.
                    Text(
                        text = response.assignedDate.toString(),
                        style = valueStyle
                    )
                }
                Row(
                    modifier = Modifier.height(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.time_colon),
                        modifier = Modifier.width(75.dp),
                        style = labelStyle
                    )
                    Text(
                        text = response.assignedTime.toString(),
                        style = valueStyle
                    )
                }
                // This divider is drawn at half opacity with 16dp above and below it, and the last
                // entry gets one too.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp).alpha(.5f)
                )
            }
        }
    }
}
