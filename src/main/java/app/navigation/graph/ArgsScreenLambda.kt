/*
 * Renders the server error dialog: on each composition the entry's arguments are decoded into a
 * ServerErrorDialogRoute and passed, with the shared NavHostController, to the fragment's
 * ServerErrorDialog.
 */
package app.navigation.graph

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlin.Unit
import kotlin.jvm.functions.Function3

class ArgsScreenLambda(val fragment: PollingFragment, val destination: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, index: Int) {
        val decodedArgs = entry.toRoute<ServerErrorDialogRoute>()
        fragment.ServerErrorDialog(destination, decodedArgs, composer, 0)
    }
}
