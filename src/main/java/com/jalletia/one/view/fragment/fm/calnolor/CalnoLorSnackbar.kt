/*
 * Places a snackbar host for the given SnackbarHostState, inset 16 dp at each side and 56 dp from
 * the top.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SnackbarHostState
import app.questionnaire.SnackbarComponents

@Composable
internal fun CalnoLorSnackbar(pageActions: SnackbarHostState) {
    SnackbarComponents.SnackbarHost(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 56.dp,
            end = 16.dp
        ),
        hostState = pageActions
    )
}
