/*
 * Holds the composable row content for the filter text button: a filter icon, a 4 dp gap and a
 * small black label. The icon description and the label come from the same string resource.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.r
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.R
import androidx.compose.ui.graphics.Color

/**
 * The lambda is created once with the object, so every caller passes the same instance.
 */
internal object FilterButtons {
    /** Content of the JalletiaTextButton for filters: icon, gap and label. */
    val filterButtonContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.filter),
            contentDescription = stringResource(R.string.filters),
        )
        Spacer(Modifier.r(4.dp))
        Text(stringResource(R.string.filters), color = Color.Black, fontSize = 12.sp)
    }
}
