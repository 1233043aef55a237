package app.callbacks2

import app.ui.list.AhuSelectionAdapter
import elrerel.AhuSelectionFragment
import androidx.fragment.app.d0_2
import bundles.Bundles
import com.jalletia.one.view.activity.MainActivity
import descriptors.DescriptorUtils
import descriptors.GeneratedDescriptor
import types.ElementDescriptor
import java.util.Date

class ValueSupplier2(val target: Any?, val kind: Int): () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "validateInputs: fromMinTime = ${(target as Date?)}"
        1 -> "SEOS ID: ${(target as String?)}"
        2 -> with (target as GeneratedDescriptor) {
            DescriptorUtils.hashCodeOf(this, typeParameterDescriptors.value as Array<ElementDescriptor>)
        }
        else -> (target as AhuSelectionFragment).run {
            // A missing adapter, or one of another type, gives an empty selection instead of
            // failing.
            val selection = (binding!!.recyclerView.adapter as? AhuSelectionAdapter)?.checkedItems ?: emptyList<Any?>()

            actionQueue.add(LogLineSupplier(selection, 4))

            // The bundle always sets the triggered flag next to the selection and goes out under
            // this fragment's requestKey.
            d0_2.a(
                Bundles.bundleOf(
                    "FmElreRelAhuSelectionFragment#KEY_TRIGGERED" to true,
                    "FmElreRelAhuSelectionFragment#KEY_SELECTION" to selection
                ),
                this,
                requestKey
            )

            (activity as? MainActivity)?.clearLauncher(null)
            Unit
        }
    }
}
