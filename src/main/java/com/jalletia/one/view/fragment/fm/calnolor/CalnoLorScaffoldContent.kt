/*
 * Fills the scaffold body with the fragment's navigation host, which starts at
 * fragment.startDestination, is padded by the scaffold's insets and is built by
 * CalnoLorNavGraphLambda with index 0.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import navigation.ScreenNavigator
import app.community.screens.NavigationHost

@Composable @Suppress("FunctionName")
internal fun CalnoLorScaffoldContent(
    fragment: CalnoLorFragment,
    navController: ScreenNavigator,
    paddingValues: PaddingValues
) {
    NavigationHost(
        navController = navController,
        startDestination = fragment.startDestination,
        modifier = Modifier.Companion.padding(paddingValues),
        builder =
            remember(fragment, navController) {
                // Keyed on fragment and navController, so recomposition reuses one builder and
                // makes a new one only when either changes.
                CalnoLorNavGraphLambda(0, fragment, navController)
            }
    )
}
