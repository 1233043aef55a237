/*
 * Holds one stored composable lambda that draws the close drawable as an Icon; its null content
 * description keeps accessibility services from announcing it.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import app.di.DrawableRes

object CalnoLorComposables {
    val closeIconContent: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(DrawableRes.ic_system_close_2),
                contentDescription = null,
            )
        }
}
