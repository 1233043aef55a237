/*
 * Places the app snackbar host, driven by the given SnackbarHostState, with 16dp side margins and
 * a 56dp top offset so messages sit below the top bar.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.AppSnackbarHost
import androidx.compose.material3.SnackbarHostState

/**
 * Snackbar area shown below the top bar.
 */
@Composable
fun EventContentComposable(service: SnackbarHostState) {
    AppSnackbarHost(
        Modifier.padding(start = 16.dp, top = 56.dp, end = 16.dp),
        service
    )
}
