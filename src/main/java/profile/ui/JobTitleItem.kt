/*
 * Shows the job title as a plain lazy-list row in the profile detail style.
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
fun LazyItemScope.JobTitleItem(profile: LocalUserProfile) {
    // A null title yields empty text, and the row keeps its 16dp top spacing.
    Text(
        text = profile.jobTitle ?: "",
        modifier = Modifier.padding(top = 16.dp),
        style = Dimens.profileDetail
    )
}
