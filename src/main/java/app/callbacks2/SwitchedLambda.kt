/*
 * Bundles several unrelated no-argument callbacks into one class, casting the payload to the type
 * its kind expects. Some kinds act on a fragment and return Unit, while others only build and
 * return a string. A payload of the wrong type throws ClassCastException.
 */
package app.callbacks2

import com.jalletia.one.auth.utils.AccessTokenAuthenticator
import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.view.activity.MainActivity
import app.view.bridge.ActionHandler
import app.ui3.ColorSchemeState
import app.network3.ListLogFormatter
import elrerel.NewAdHocExtensionFragment

// Several small lambdas share this class; kind selects which body runs.
class SwitchedLambda(val payload: Any?, val kind: Int) : () -> Any? {
    /**
     * Kind 0 acts on an EventInstanceListFragment, kinds 1, 3 and 4 return strings, kind 2 runs an
     * optional function, and any other value falls to the ad hoc request branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = payload as EventInstanceListFragment
            (fragment.activity as? MainActivity)?.matchesFragment(null)
            Unit
        }
        1 -> "getChatMessagesFlow: sending " + (payload as ChatMessage.Content)
        2 -> {
            // A null function is skipped; its result is dropped and Unit is returned either way.
            val invoke = payload as (() -> Any?)?
            invoke?.invoke()
            Unit
        }
        3 -> "JalletiaOneDefaultTheme: alertDialogColorScheme = " + (payload as ColorSchemeState)
        4 -> ListLogFormatter.appendList(
            (payload as AccessTokenAuthenticator.AuthState).listeners,
            "removeStatusChangedListener: listeners = ",
        )
        else -> {
            val host = payload as NewAdHocExtensionFragment
            // With no selected unit, the unit list holds 0L rather than being empty. Null start and
            // end date text becomes an empty string, while the start and end times stay
            // nullable.
            val request = ElreRelRequest(
                "AD_HOC_ON",
                host.authViewModel.repository.getAccountId(),
                host.authViewModel.repository.getUserId(),
                listOf(host.getSelectedUnit()?.unitId ?: 0L),
                host.getSelectedAhuIds(),
                host.binding!!.startDateEdit.text?.toString().orEmpty(),
                host.binding!!.endDateEdit.text?.toString().orEmpty(),
                host.binding!!.startTimeEdit.text?.toString(),
                host.binding!!.endTimeEdit.text?.toString(),
            )
            val liveData = host.viewModel.requestElreRel(request)
            val observer = FunctionObserver(ActionHandler(host, 1))
            // Without a view lifecycle owner the request is still made but nothing observes it;
            // with one, the FunctionObserver is bound to the view's lifecycle.
            host.viewLifecycleOwnerLiveData.value?.let { owner ->
                liveData.observe(owner, observer)
            }
            Unit
        }
    }
}
