/*
 * Dispatches a one-argument callback by kind. Kind 0 takes a scanned QR string, starts
 * ActivitiesEventsFragment's QR task on the fragment's lifecycle and returns Unit. Any other kind
 * passes a constructor and a throwable to ExceptionsConstructorKt.d and returns its result.
 */
package activities

import java.lang.reflect.Constructor
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import scopes.launchOnLifecycle

class QrCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as ActivitiesEventsFragment
                val qr = o as String
                launchOnLifecycle(fragment, null, ActivitiesEventsFragment.QrCodeTask(fragment, qr, null), 3)
                Unit
            }
            else -> ExceptionsConstructorKt.d(target as Constructor<*>, o as Throwable)
        }
    }
}
