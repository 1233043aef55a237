/*
 * Handles one observed value, chosen by caseIndex, and casts target to the type that case needs.
 * Case 0 passes a feedback Resource to FeedbackStatusHandler. Case 1 handles an attendance
 * Resource for ActivitiesEventsFragment. Case 2 writes a Boolean into a MutableState. Any other
 * case writes a tab index into a QuestionnaireFragment. A mismatched target or value throws
 * ClassCastException. Every case returns Unit.
 */
package app.concierge

import activities.ActivitiesEventsFragment
import activities.HostErrorFallbackLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import res.StringResIds
import com.jalletia.one.view.activity.MainActivity
import surveys.QuestionnaireFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import kotlinx.coroutines.launch

class ResourceStatusHandler2(
    private val target: Any,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(o1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // A feedback submission: the same handling as the signed-in path.
                FeedbackStatusHandler(target as GeneralFeedbackFragment).invoke(o1)
                Unit
            }

            1 -> {
                val fragment = target as ActivitiesEventsFragment
                val resource = o1 as Resource<*>
                val status = resource.status
                when (status) {
                    Status.LOADING -> fragment.getMainActivity()?.showLoading()
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading()
                        fragment.getMainActivity()?.showSnackbar(StringResIds.attendance_taken)
                        // Reloads sessions after a successful attendance submission.
                        fragment.loadSessions()
                    }

                    // Only a MainActivity handles the error here, with HostErrorFallbackLambda
                    // passed as the fallback to handleResourceError.
                    Status.ERROR -> (fragment.getMainActivity() as? MainActivity)?.handleResourceError(resource) { HostErrorFallbackLambda(fragment, resource).invoke() }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        fragment.getMainActivity()?.showNoConnectionSnackbar {}
                    }
                }
                Unit
            }

            2 -> {
                val state = target as MutableState<Boolean>
                val b1 = o1 as Boolean
                state.value = b1
                Unit
            }

            else -> {
                val fragment = target as QuestionnaireFragment
                val index = o1 as Int
                fragment.events.debug(SortTabLogMessage(index))
                (fragment.sortTabIndex as MutableIntState).intValue = index
                Unit
            }
        }
    }
}
