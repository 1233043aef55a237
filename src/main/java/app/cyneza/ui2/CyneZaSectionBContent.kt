/*
 * Acts as the composable body of a navigation destination: on each composition it reads the face
 * recognition history list from the shared UI state and passes it, with the nav controller, to the
 * fragment's showHistoryList.
 */
package app.cyneza.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.facerecognition.FaceRecognitionUiState
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController

class CyneZaSectionBContent(
    private val fragment: CyneZaFragment,
    private val navController: NavHostController,
    private val uiState: State<FaceRecognitionUiState>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading uiState.value during composition subscribes this body, so it recomposes whenever
        // the state changes.
        val frHistoryList = uiState.value.frHistoryList
        fragment.showHistoryList(navController, frHistoryList)
    }
}
