/*
 * Builds the navigation host for the questionnaire screen inside the scaffold's inner padding. The
 * start destination depends on how the screen was opened. From a notification, it is the
 * questionnaire route, which carries a template with the view model's questionnaireId as JSON.
 * Otherwise it is NoDetailsRoute. Every transition calls the view model's onNavigationChanged with
 * the navigator.
 */
package app.navigation.graph

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.NavHost
import app.util.ParcelableJsonUtils
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.view.activity.LogMessageSupplier
import nav.NavController

internal class QuestionnaireContentLambda(
    private val viewModel: QuestionnaireFragment,
    private val navigator: NavController
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Declared as Any because the two branches assign routes of different types.
        val startDestination: Any
        if (viewModel.fromNotification) {
            val startDestinationJson =
                ParcelableJsonUtils.parcelableToJson(
                    QuestionnaireTemplate(questionnaireId = viewModel.questionnaireId)
                )
            // The same JSON is sent as a log event before it becomes the route argument. trySend
            // never suspends, so a full or closed channel only makes the send fail.
            viewModel.events.trySend(
                LogMessageSupplier(startDestinationJson)
            )
            startDestination = QuestionnaireScreenRoute(startDestinationJson)
        } else {
            startDestination = NoDetailsRoute
        }
        NavHost(
            navController = navigator,
            startDestination = startDestination,
            modifier = Modifier.padding(innerPadding),
            onTransition = {
                viewModel.onNavigationChanged(navigator)
            },
        )
    }
}
