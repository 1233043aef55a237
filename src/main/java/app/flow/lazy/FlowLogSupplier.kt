/*
 * Bundles several deferred actions into one function object. The constructor stores a payload and
 * a kind, and invoke casts the payload to the type that kind expects. Kinds 0, 2 and 3 return a
 * log string, while kind 1 and any other kind act on a fragment and return Unit.
 */
package app.flow.lazy

import android.Manifest
import elrerel.RecurringExtensionTimeFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowLogSupplier(private val payload: Any?, private val kind: Int) : () -> Any? {
    /**
     * A payload of the wrong type for its kind fails with ClassCastException only when invoked,
     * not when constructed.
     */
    override fun invoke() = when (kind) {
        0 -> {
            val mergedDbs = payload as Flow<*>
            "getSmartDeviceListInfo: mergedDbs = $mergedDbs"
        }
        1 -> {
            val frag = payload as CalnoLorFragment
            frag.permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            Unit
        }
        2 -> {
            val fragment = payload as Fragment
            "updateStatusBar: top = $fragment"
        }
        3 -> {
            val key = payload as Long
            "getRefreshKey: key = $key"
        }
        else -> {
            val extensionTimeFragment = payload as RecurringExtensionTimeFragment
            // submitRecurring runs in the fragment's lifecycleScope, so invoke returns before it
            // finishes.
            extensionTimeFragment.lifecycleScope.launch { extensionTimeFragment.submitRecurring() }
            Unit
        }
    }
}
