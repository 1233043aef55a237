/*
 * Shows the profile's full name as plain text, 35dp below the previous list item.
 */
package profile.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.LocalUserProfile

@Composable
fun LazyItemScope.FullNameItem(profile: LocalUserProfile) {
    // No markup conversion here, and a null name renders as empty text.
    Text(
        text = profile.fullName ?: "",
        modifier = Modifier.padding(top = 35.dp),
        style = Dimens.fullName
    )
}
