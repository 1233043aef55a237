/*
 * Draws the inner content of an outlined button in a row. When the flag is false, it shows the
 * absent label in the shared button label style. When the flag is true, a 12 dp progress indicator
 * with a 1 dp stroke takes the label's place.
 */
package app.community.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.R

/**
 * Outlined button content: the "absent" label, or a small progress indicator when [isAbsent] is set.
 */
class AbsentButtonContent(private val isAbsent: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // A true flag hides the label entirely, so only the spinner shows while the flag stays
        // set.
        if (!isAbsent) {
            Text(
                text = stringResource(R.string.absent),
                style = buttonLabelStyle,
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier.size(12.dp),
                strokeWidth = 1.dp,
            )
        }
    }
}
