package app.cyneza.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.di.DrawableRes

/** The close icon of the clause sheet's title row. */
object DialogCloseComposables {
    val dialogCloseIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(DrawableRes.ic_system_close_2), contentDescription = null)
    }
}
