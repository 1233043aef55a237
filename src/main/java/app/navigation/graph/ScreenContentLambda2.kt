/*
 * Dialog content for the info dialog destination, rendering the fragment's InfoDialog with the
 * shared NavHostController; the back stack entry is not read, so no route arguments reach the
 * dialog.
 */
package app.navigation.graph

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.Unit
import kotlin.jvm.functions.Function3

class ScreenContentLambda2(val fragment: PollingFragment, val destination: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, scope: Int) {
        fragment.InfoDialog(destination, composer, 0)
    }
}
