/*
 * Builds a composable lambda that shows the given title as Material 3 text.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text as AppText

fun TitleTextContent(title: String): @Composable () -> Unit = {
    AppText(
        text = title,
    )
}
