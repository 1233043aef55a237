/*
 * Turns a Resource status or a focus change into UI actions on the object held in parent, with
 * callback picking the branch. Callback 1 drives a FeedbackFragment, 0 copies focus into a Boolean
 * state, and any other value drives a NewAdHocExtensionFragment. Both fragment branches show
 * loading on LOADING, hide it on SUCCESS and CONNECTION_FAILURE, and pass ERROR to the main
 * activity's handleResourceError with an action built for that branch.
 */
package app.ui3

import elrerel.NewAdHocExtensionFragment
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.lifecycleScope
import app.R
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.inject.ResourceErrorAction
import app.settings.ResourceErrorAction as FeedbackErrorAction
import app.settings.FeedbackFragment
import kotlinx.coroutines.launch
import app.cyneza.ui2.MainActivityNavigator
import app.settings.delayedActivityAction
import com.jalletia.one.obtavo.model.AcAhuInfo

// Runs one of several observers, chosen by callback, against parent
class ResourceStatusHandler(private val parent: Any?, private val callback: Int) : Function1<Any?, Unit> {
    /**
     * Parent and it are cast without checks, so a callback value paired with the wrong parent or
     * argument type throws ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (callback) {
            1 -> {
                val fragment = parent as FeedbackFragment
                it as Resource<*>
                when (it.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading()
                        // Disable after posted
                        fragment.getMainActivity()?.setTextVisible(false)

                        fragment.getMainActivity()?.showSnackbar(R.string.feedback_posted, it.message)
                        // delayedActivityAction runs in the fragment's lifecycleScope, so it is
                        // cancelled if that lifecycle is destroyed before it completes.
                        fragment.lifecycleScope.launch {
                            fragment.delayedActivityAction()
                        }
                    }
                    Status.ERROR -> {
                        fragment.getMainActivity()?.handleResourceError(it, FeedbackErrorAction(fragment, it))
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        // The connection error is shown only when getMainActivity returns a
                        // non-null activity.
                        fragment.getMainActivity()?.let { MainActivityNavigator.showConnectionError(it) }
                    }
                }
            }
            0 -> {
                (parent as MutableState<Boolean>).value = (it as FocusState).isFocused
            }
            else -> {
                val fragment = parent as NewAdHocExtensionFragment
                it as Resource<*>
                when (it.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading()
                        // Data is cast without a check to a nullable AcAhuInfo list and saved
                        // first; updateAhuField then runs with autoSelectLogic enabled.
                        fragment.saveAvailableAhus(it.data as List<AcAhuInfo>?)
                        fragment.updateAhuField(autoSelectLogic = true)
                    }
                    Status.ERROR -> {
                        fragment.getMainActivity()?.handleResourceError(it, ResourceErrorAction(
                            fragment, it, 1
                        ))
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        fragment.getMainActivity()?.let { MainActivityNavigator.showConnectionError(it) }
                    }
                }
            }
        }
    }
}
