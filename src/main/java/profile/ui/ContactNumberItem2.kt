/*
 * Builds the contact-number row of the profile list by inserting the number into a localized
 * string and converting that into annotated text.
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
fun LazyItemScope.ContactNumberItem2(profile: LocalUserProfile) {
    // Null numbers are replaced with empty text, so the row keeps its label and position.
    val contactNumber = profile.contactNumber ?: ""
    val contactNumberHtml = stringResource(StringResIds.contact_colon_value, contactNumber)
    // The conversion is remembered per formatted string and only recomputed when the number or
    // locale resource text differs.
    val annotatedText = remember(contactNumberHtml) {
        HtmlTextConverter.htmlToAnnotatedString(contactNumberHtml)
    }
    Text(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        style = Dimens.profileDetail
    )
}
