/*
 * Dispatches on caseIndex. Case 0 refreshes a GeneralFeedbackFragment's submit button. Any other
 * case serializes a QuestionnaireTemplate to JSON and navigates to its questionnaire route.
 */
package app.concierge

import app.navigation.graph.QuestionnaireScreenRoute
import app.util.ParcelableJsonUtils
import com.jalletia.one.polling.model.QuestionnaireTemplate
import androidx.navigation.NavController

class NavigationCallback(
    private val target: Any,
    private val caseIndex: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            // Both arguments are ignored in this case.
            0 -> (target as GeneralFeedbackFragment).updateSubmitButton()
            else -> {
                val navigator = target as NavController
                val template = p1 as QuestionnaireTemplate
                p2 as Int
                navigator.navigate(QuestionnaireScreenRoute(ParcelableJsonUtils.parcelableToJson(template)))
            }
        }
    }
}
