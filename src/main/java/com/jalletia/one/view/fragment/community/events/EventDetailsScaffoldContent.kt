/*
 * Shows the event details screen inside a modal bottom-sheet layout: invoke takes the padding it
 * is given, applies it as a modifier, and gives the sheet layout an EventDetailsContent body built
 * from the fragment and nav controller.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

class EventDetailsScaffoldContent(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val navController: NavHostController,
    private val fragment: CommunityEventDetailsFragment
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val paddingModifier = Modifier.padding(innerPadding)

        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            modifier = paddingModifier,
            sheetGesturesEnabled = false,
            content = EventDetailsContent(fragment, navController)
        )
    }
}
