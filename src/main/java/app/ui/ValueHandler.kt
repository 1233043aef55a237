package app.ui

import app.coroutine.launchScoped
import kotlin.sequences.`SequencesKt___SequencesKt$minus$2`

/**
 * Kind 0: handles a scanned QR code in a [HomeFragment].
 * Other kinds: element check against the array in [target].
 */
class ValueHandler(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 returns Unit. Other kinds return the helper's result and need target to be an array.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as HomeFragment
            val qr = value as String
            // The QR code is handled in a launched task, so this returns before handling ends.
            launchScoped(fragment, block = HomeFragment.QrCodeTask(fragment, qr))
            Unit
        }

        else -> `SequencesKt___SequencesKt$minus$2`.a(value, target as Array<*>)
    }
}
