package app.callbacks2

import bundles.Bundles
import image.ImageProcessor
import okhttp3.internal._UtilJvmKt

class DeferredAction(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    /**
     * The target must be the type its kind casts to, otherwise a ClassCastException is thrown.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> run {
                with(target as EventInstanceListFragment2) {
                    val instances = selectedEvents

                    actionQueue.add(LogFunction0(this, 0))

                    mainActivity?.let {
                        val cancelFragment = CancelEventFragment()
                        cancelFragment.arguments = Bundles.bundleOf(
                            "ARG_EVENT" to event,
                            "ARG_INSTANCES" to _UtilJvmKt.k(instances),
                            "ARG_CANCEL_ALL" to false
                        )
                        it.startFragment(cancelFragment)
                    }

                    // The selection and adapter checks are reset even when no main activity was
                    // there to open the cancel screen.
                    instances.clear()

                    eventInstancesAdapter.run {
                        checkedItems.clear()
                        notifyDataSetChanged()
                    }
                }
            }

            1 -> "getChatSubjectsFlow:     newMessages = ${target as List<*>?}"

            else -> "processImageAsync: image: ${(target as ImageProcessor).image?.absolutePath}"
        }
}
