/*
 * Holds popup UI content as a plain composable value, which callers pass straight into a slot, as
 * PopupListContent does for IconButton's content.
 */
package app.popup.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalletia.one.R
import theme.CloseIconColor

object PopupComposables {

    // Content of the close button shown below the popups.
    val closeButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.circle_x_40),
            contentDescription = null,
            tint = CloseIconColor
        )
    }
}
