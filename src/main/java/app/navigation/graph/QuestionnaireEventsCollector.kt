package app.navigation.graph

import com.jalletia.one.view.activity.DetailsLogSupplier
import com.jalletia.one.view.activity.LoginTypeLogSupplier
import nav.NavController

internal class QuestionnaireEventsCollector(
    private val viewModel: QuestionnaireFragment,
    private val navigator: NavController
) {
    /**
     * trySend never suspends. If the channel is full or closed, that event is dropped.
     */
    suspend operator fun invoke() {
        viewModel.events.run {
            trySend(LoginTypeLogSupplier(navigator))
            trySend(DetailsLogSupplier(navigator))
        }
    }
}
