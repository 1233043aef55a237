/*
 * Renders the profile's address as one full-width lazy-list row, filled into a localized string
 * and parsed into styled text.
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
fun LazyItemScope.AddressItem(profile: LocalUserProfile) {
    // A null address becomes empty, so the label still appears, just with no value.
    val address = profile.address ?: ""
    val addressHtml = stringResource(StringResIds.address_colon_value, address)
    // Keyed on the formatted string, so parsing reruns only when the address or the resource text
    // changes.
    val annotatedText = remember(addressHtml) {
        HtmlTextConverter.htmlToAnnotatedString(addressHtml)
    }
    Text(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        style = Dimens.profileDetail
    )
}
