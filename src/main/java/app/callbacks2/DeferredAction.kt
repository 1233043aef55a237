/*
 * Zero-argument callbacks chosen by kind: kind 0 opens the cancellation screen for the instances
 * selected in an event instance list and then resets that selection, while kind 1 and any other
 * kind return log text.
 */
package app.callbacks2

import android.net.Uri
import androidx.core.os.bundleOf

class DeferredAction(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> run {
                with(target as EventInstanceListFragment2) {
                    val instances = selectedEvents

                    dispatchQueue.add(LogFunction0(this, 0))

                    // With no main activity nothing is opened, but the selection below is still
                    // cleared.
                    mainActivity?.let {
                        val cancelFragment = EventCancellationFragment()
                        // ArrayList(instances) copies the selection before it is cleared, so the
                        // arguments keep the chosen instances.
                        cancelFragment.arguments = bundleOf(
                            "ARG_EVENT" to event,
                            "ARG_INSTANCES" to ArrayList(instances),
                            "ARG_CANCEL_ALL" to false
                        )
                        it.navigateTo(cancelFragment)
                    }

                    instances.clear()

                    eventInstancesAdapter.run {
                        checkedItems.clear()
                        // Every row is redrawn so none still shows as checked after checkedItems
                        // is emptied.
                        notifyDataSetChanged()
                    }
                }
            }

            1 -> "getChatSubjectsFlow:     newMessages = ${target as List<*>?}"

            else -> "processImageAsync: image: ${target as Uri?}"
        }
}
