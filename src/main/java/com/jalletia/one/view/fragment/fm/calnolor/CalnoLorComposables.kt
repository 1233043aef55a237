package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource as painter
import androidx.compose.material3.Icon as AppIcon
import app.di.DrawableRes

object CalnoLorComposables {
    /**
     * A null content description marks the close icon as decorative for accessibility services.
     */
    val closeIconContent: @Composable () -> Unit =
        {
            AppIcon(
                painter = painter(DrawableRes.ic_system_close_2),
                contentDescription = null,
            )
        }
}
