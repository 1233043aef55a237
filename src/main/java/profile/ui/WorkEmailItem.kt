/*
 * Renders the work email as a full-width lazy-list row, formatted through a localized string and
 * parsed into annotated text.
 */
package profile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.LocalUserProfile
import app.html.HtmlTextConverter
import res.StringResIds

@Composable
fun LazyItemScope.WorkEmailItem(profile: LocalUserProfile) {
    // A null email falls back to empty, so the label still shows.
    val workEmail = profile.workEmail ?: ""
    val emailHtml = stringResource(StringResIds.work_email_colon_value, workEmail)
    // Parsing is cached per formatted string and repeats only when that text changes.
    val annotatedText = remember(emailHtml) {
        HtmlTextConverter.htmlToAnnotatedString(emailHtml)
    }
    // This row uses 24dp top padding, more than the 16dp of the sibling detail rows.
    Text(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        style = Dimens.profileDetail
    )
}
