/*
 * Sends two events that wrap the navigator to the view model's events channel, always in the same
 * order: a LoginTypeLogSupplier, then a DetailsLogSupplier.
 */
package app.navigation.graph

import com.jalletia.one.view.activity.DetailsLogSupplier
import com.jalletia.one.view.activity.LoginTypeLogSupplier
import androidx.navigation.NavHostController
import surveys.QuestionnaireFragment

internal class QuestionnaireEventsCollector(
    private val viewModel: QuestionnaireFragment,
    private val navigator: NavHostController
) {
    suspend operator fun invoke() {
        viewModel.events.run {
            // trySend does not suspend, so an event the channel cannot take is not delivered.
            trySend(LoginTypeLogSupplier(navigator, 3))
            trySend(DetailsLogSupplier(navigator, 1))
        }
    }
}
