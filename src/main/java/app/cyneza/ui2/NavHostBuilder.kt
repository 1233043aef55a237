/*
 * Registers two composable destinations on a navigation graph, keyed by the route types
 * CyneZaSerializer and CyneZaSerializer2. Each destination builds its content object from the same
 * fragment, controller and host state, then invokes it with the animated scope and the back stack
 * entry, so both screens read one shared state.
 */
package app.cyneza.ui2

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.cyneza.ui.CyneZaSerializer
import app.cyneza.ui.CyneZaSerializer2
import app.facerecognition.FaceRecognitionUiState
import androidx.navigation.NavHostController

class NavHostBuilder(
    private val viewState: CyneZaFragment,
    private val navBuilder: NavHostController,
    private val hostState: State<*>
) : (NavGraphBuilder) -> Unit {
    override fun invoke(
        navGraphBuilder: NavGraphBuilder
    ) {
        navGraphBuilder.composable<CyneZaSerializer> { navBackStackEntry ->
            CyneZaSectionAContent(
                viewState,
                navBuilder,
                hostState as State<FaceRecognitionUiState>,
            )(this, navBackStackEntry)
        }
        navGraphBuilder.composable<CyneZaSerializer2> { navBackStackEntry ->
            CyneZaSectionBContent(
                viewState,
                navBuilder,
                hostState as State<FaceRecognitionUiState>,
            )(this, navBackStackEntry)
        }
    }
}
