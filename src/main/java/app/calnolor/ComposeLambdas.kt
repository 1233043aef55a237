/*
 * Holds reusable composable lambdas for the slots of text and icon components. ContentWrapper uses
 * the cancel-application text as its top bar title. Because these are properties of an object,
 * each lambda is created once and shared by every caller.
 */
package app.calnolor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds

internal object ComposeLambdas {

    val cancelApplicationContent: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResIds.cancel_application)
        )
    }
    /**
     * With no content description, accessibility services treat the chevron as decorative.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.ic_topbar_system_chevron_left),
            contentDescription = null
        )
    }
    /**
     * The 8 dp bottom padding separates this heading from the content below it.
     */
    val renewalInfoContent: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResIds.renewal_information),
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }

    // Content of the outlined cancel button
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResIds.cancel_application),
            style = smallTextStyles.value
        )
    }
}
