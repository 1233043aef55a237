package app.calnolor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalletia.one.R

/**
 * The termination screen's composable lambdas, created once so the button gets the same content
 * instance on every recomposition.
 */
object TerminationComposables {
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.submit))
    }
}
