/*
 * Shows the company name as a full-width lazy-list row: the value fills a localized string, which
 * HtmlTextConverter turns into an annotated string.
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
fun LazyItemScope.CompanyNameItem2(profile: LocalUserProfile) {
    // With no company name the row still renders its label, because null falls back to empty.
    val companyName = profile.companyName ?: ""
    val companyNameHtml = stringResource(StringResIds.company_colon_value, companyName)
    // Caching by the formatted string skips reparsing on recompositions where that text stays the
    // same.
    val annotatedText = remember(companyNameHtml) {
        HtmlTextConverter.htmlToAnnotatedString(companyNameHtml)
    }
    Text(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        style = Dimens.profileDetail
    )
}
