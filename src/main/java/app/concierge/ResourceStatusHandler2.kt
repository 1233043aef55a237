package app.concierge

import activities.ActivitiesEventsFragment
import activities.HostErrorFallbackLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import res.StringResIds
import app.cyneza.ui2.navigateToOffline
import surveys.QuestionnaireFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import kotlinx.coroutines.launch

class ResourceStatusHandler2(
    private val target: Any,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(o1: Any?): Any? {
        // caseIndex selects both the expected target type and the type of o1. A mismatch throws
        // ClassCastException.
        return when (caseIndex) {
            0 -> {
                val owner = target as GeneralFeedbackFragment
                val resource = o1 as Resource<*>
                val status = resource.status
                when (status) {
                    Status.LOADING -> owner.getMainActivity()?.showLoading()
                    Status.SUCCESS -> {
                        owner.getMainActivity()?.hideLoading()
                        // Disabling submit after success keeps the same form from being posted
                        // twice.
                        owner.binding!!.submitButton.isEnabled = false
                        owner.getMainActivity()?.showSnackbar(message = resource.message, messageHeading = StringResIds.feedback_posted)
                        // Launched in the fragment's lifecycleScope, so it is cancelled if the
                        // fragment is destroyed first.
                        owner.lifecycleScope.launch(block = PostedFeedbackCoroutine(owner))
                    }

                    Status.ERROR -> owner.getMainActivity()?.showError(resource, MainActivityErrorRunner(0, owner, resource))
                    // Hides the loader before going offline, so it is not left showing.
                    Status.CONNECTION_FAILURE -> {
                        owner.getMainActivity()?.hideLoading()
                        owner.getMainActivity()?.navigateToOffline()
                    }
                }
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
                        fragment.getMainActivity()?.showSnackbar(messageHeading = 0, message = fragment.getString(StringResIds.attendance_taken), isError = false)
                        // Reloads sessions after success so the list reflects the new attendance.
                        fragment.loadSessions()
                    }

                    Status.ERROR -> fragment.getMainActivity()?.showError(resource, HostErrorFallbackLambda(fragment, resource))
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        fragment.getMainActivity()?.navigateToOffline()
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
                val i = o1 as Int
                // The index is logged before it is passed on, so the log shows every tab change.
                fragment.events.debug(SortTabLogMessage(i))
                (fragment.sortTabIndex as MutableIntState).intValue = i
                Unit
            }
        }
    }
}
