/*
 * Shared top-bar content: a back-chevron image that uses the localized "back" string as its
 * accessibility description.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalletia.one.R

object ChatComposables {

    /**
     * Held as a lambda value so the same slot content can be passed wherever a composable is
     * expected.
     */
    val backButtonContent: @Composable () -> Unit = {
        val iconRef = painterResource(R.drawable.ic_topbar_system_chevron_left)
        val contentDescription: String = stringResource(R.string.back)
        Image(
            painter = iconRef,
            contentDescription = contentDescription
        )
    }
}
