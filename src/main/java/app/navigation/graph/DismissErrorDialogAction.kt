/*
 * Reacts the same way to every alert dialog action, whatever it is: the view model's dialog
 * message is cleared first, then onNavigationChanged is called with the navigator.
 */
package app.navigation.graph

import com.jalletia.one.compose.components.AlertDialogAction
import androidx.navigation.NavHostController
import surveys.QuestionnaireFragment

internal class DismissErrorDialogAction(
    private val viewModel: QuestionnaireFragment,
    private val navigator: NavHostController
) :
    (AlertDialogAction) -> Unit {
    override fun invoke(it: AlertDialogAction) {
        viewModel.dialogMessage.value = null
        viewModel.onNavigationChanged(navigator)
    }
}
