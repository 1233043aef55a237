/*
 * Zero-argument suppliers chosen by kind: kinds 0 and 1 give log text and kind 2 a descriptor's
 * hash code. Any other kind finishes an AhuSelectionFragment: it reports the checked items as a
 * fragment result under requestKey and clears the activity's launcher.
 */
package app.callbacks2

import app.ui.list.AhuSelectionAdapter
import elrerel.AhuSelectionFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.jalletia.one.view.activity.MainActivity
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.Date

class ValueSupplier2(val target: Any?, val kind: Int): () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "validateInputs: fromMinTime = ${(target as Date?)}"
        1 -> "SEOS ID: ${(target as String?)}"
        // A generated descriptor's hash code is the one computed from its type parameter descriptors.
        2 -> (target as SerialDescriptor).hashCode()
        else -> (target as AhuSelectionFragment).run {
            // Without an AhuSelectionAdapter on the list, the result carries an empty selection.
            val selection = (binding!!.recyclerView.adapter as? AhuSelectionAdapter)?.checkedItems ?: emptyList<Any?>()

            actionQueue.add(LogLineSupplier(selection, 4))

            // The triggered flag is sent as true with every result, even when nothing is checked.
            setFragmentResult(
                requestKey,
                bundleOf(
                    "FmElreRelAhuSelectionFragment#KEY_TRIGGERED" to true,
                    "FmElreRelAhuSelectionFragment#KEY_SELECTION" to selection
                )
            )

            (activity as? MainActivity)?.clearLauncher(null)
            Unit
        }
    }
}
