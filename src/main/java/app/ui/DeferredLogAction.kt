/*
 * Builds a value on invoke, chosen by filter: 0 logs a stored preference from a CommunityFragment,
 * 1 runs target as a callback, and anything else logs a state's Boolean value.
 */
package app.ui

import androidx.compose.runtime.MutableState

class DeferredLogAction(private val target: Any, private val filter: Int) : Function0<Any> {
    override fun invoke(): Any {
        // target must match filter's expected type, else the cast throws ClassCastException.
        if (filter == 0) {
            val instance = target as CommunityFragment
            return "requestInAppReview: lastInAppReviewDate = " +
                instance.sharedPreferences.getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTEFTVF9JTl9BUFBfUkVWSUVXX0RBVEU", null)
        } else if (filter == 1) {
            (target as Function0<Unit>).invoke()
            return Unit
        } else {
            return "QuestionnaireScreenButtons: canProceed = " + ((target as MutableState<*>).value as Boolean?)
        }
    }
}
