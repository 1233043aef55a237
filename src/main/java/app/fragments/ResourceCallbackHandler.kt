/*
 * Shared callback whose kind fixes both the owner type and the argument type. Kind 0 updates a
 * NotificationsFragment from a Resource, and kind 1 sets a SplashUpdateAction for an UpdateType as
 * a LogBuilder's message. Any other kind fills a CardDetailsDialogFragment's message view, and a
 * mismatched owner or argument throws ClassCastException.
 */
package app.fragments

import res.StringResIds
import app.dialogs.CardDetailsDialogFragment
import app.session.LogBuilder
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.SplashUpdateAction
import com.selbevia.origo.api.OrigoMobileKey

// Shared callback; [kind] selects the owner type and the branch that runs.
class ResourceCallbackHandler(
    val owner: Any,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val thisRef = owner as NotificationsFragment
                val resource = p1 as Resource<*>
                thisRef.eventBus.send(ReadCountStatusFunction(resource, 0))
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The unread count is reread from the repository rather than taken from
                        // the resource data; a null count becomes 0, which makes setTextVisible
                        // receive false.
                        val freshCount = thisRef.configViewModel.repository.notificationStatus().unreadCount ?: 0
                        thisRef.eventBus.send(ReadCountFunction(freshCount))
                        thisRef.mainActivity?.setTextVisible(freshCount > 0)
                    }
                    else -> {}
                }
            }
            1 -> {
                val type = owner as com.jalletia.common.utils.UpdateType
                val resource = p1 as LogBuilder
                resource.setMessage(SplashUpdateAction(type, 0))
            }
            else -> {
                val thisRef = owner as CardDetailsDialogFragment
                val resource = p1 as Resource<*>
                val messageView = thisRef.binding!!.messageView
                // Only success shows the first key's value; any other status shows the n_a string.
                // A null or empty list on success sets null text.
                messageView.text = when (resource.status) {
                    Status.SUCCESS -> (resource.data as List<OrigoMobileKey?>?)?.firstOrNull()?.c()
                    else -> thisRef.getString(StringResIds.n_a)
                }
            }
        }
    }
}
