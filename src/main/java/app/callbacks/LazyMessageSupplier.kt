/*
 * Defers work or message text until the action is invoked. Kinds 0 and 3 have UI side effects and
 * return Unit, and every other kind builds a log string from target. Because the string is built
 * late, it shows target's state at invoke time, and nothing is formatted if the action is never
 * invoked.
 */
package app.callbacks

import app.callbacks2.EventInstanceListFragment2
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.utils.AccessTokenAuthenticator
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import com.jalletia.one.view.fragment.community.market.chat.ChatFragment
import kotlin.jvm.internal.Ref

/**
 * Deferred actions and log messages selected by [kind]; [target] is the value they work on.
 */
class LazyMessageSupplier(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = target as CircularsFragment
            // Kind 0 undoes the loading state of the circulars screen; ResourceObserver uses it as
            // the error callback it passes to handleResourceError.
            fragment.getMainActivity()?.hideLoading()
            fragment.circularsViewModel.setBusy(false)
            Unit
        }
        1 -> {
            val selectedInstances = (target as EventInstanceListFragment2).selectedEvents
            "onItemClicked: selectedInstances (${selectedInstances.size}) = $selectedInstances"
        }
        2 -> {
            val broadcastInfo = target as RtdbEmergencyBroadcast.BroadcastInfo
            "processBroadcastInfoData: broadcastInfo = $broadcastInfo"
        }
        3 -> {
            (target as ChatFragment).getMainActivity()?.popBackStack(null)
            Unit
        }
        4 -> {
            val resource = target as Resource<*>
            "Error: " + resource.message
        }
        // Reads element from the shared ref, so the message shows whatever the ref holds when
        // invoked.
        5 -> "runWhenResumed: currentState = ${(target as Ref.ObjectRef<*>).element}"
        else -> "addStatusChangedListener: listeners = ${(target as AccessTokenAuthenticator.AuthState).listeners}"
    }
}
