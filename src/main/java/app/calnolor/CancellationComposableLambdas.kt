package app.calnolor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.AppTextFieldDefaults
import app.ui3.AppTextFieldTextStyles
import app.ui3.JalletiaTextFieldStyle
import app.ui3.defaultTextFieldStyle
import com.jalletia.one.R

/** The cancellation form's labels, created once (as TerminationComposables for the termination form). */
object CancellationComposableLambdas {
    /** The label of the read-only "Renew until" field: the date it shows is the season's end. */
    val expiryLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.end_date))
    }

    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm))
    }
}

/**
 * The cancellation form's field styles (CancellationReasonContent), as its twin the termination form
 * (TerminationRequestContent) styles the same fields: the kit's defaults.
 */
internal object TextFieldTextStyles {
    val readOnly: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles
    val editable: JalletiaTextFieldStyle = defaultTextFieldStyle
}
