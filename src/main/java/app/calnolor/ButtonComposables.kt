package app.calnolor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalletia.one.R

/** The label of the upload screen's confirm button. */
object ButtonComposables {
    val confirmContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.confirm)) }
}

/** The receipt upload screen's top bar: its back button. */
@Composable
fun BackButtonScaffold(onBack: () -> Unit) = GroupTopBarOnPressBack(onBack)
