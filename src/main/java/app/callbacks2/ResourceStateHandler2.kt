/*
 * Reacts to each Resource update for one of two owners, chosen by kind. Kind 0 drives the system
 * selector field of an editor fragment, and any other kind toggles the activity's loading
 * indicator and requests permissions. For the editor, loading disables the field. Success fills it
 * and wires a popup menu of system labels. Error goes to the activity's error handler, and
 * connection failure re-enables the field with a placeholder.
 */
package app.callbacks2

import android.os.Build
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import res.StringResIds
import app.view.bridge.setOnSingleTapListener
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.BleStateLogMessage
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.launch

internal class ResourceStateHandler2(private val kind: Int,
    private val target: Any) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (kind) {
            0 -> {
                val owner = target as EventEditorFragment
                // Every update is logged before its status is examined, loading included.
                owner.actionQueue.log(MixedStateMessages(resource, 0))
                when (resource.status) {
                    Status.LOADING -> {
                        // Precondition: the binding must exist whenever an update arrives, since
                        // each editor branch but error dereferences it with !!.
                        owner.binding!!.editText.setText(StringResIds.checking)
                        owner.binding!!.editText.isEnabled = false
                    }
                    Status.SUCCESS -> {
                        // A null or empty result falls back to one NOT_AVAILABLE entry, so
                        // safeSystems[0] below cannot fail. For example, null data gives a
                        // one-item list whose label fills the field.
                        val systems = resource.data as List<SystemData>? ?: emptyList()
                        val safeSystems =
                            systems.ifEmpty { listOf(SystemData.NOT_AVAILABLE) }
                        owner.binding!!.editText.setText(safeSystems[0].label)
                        // The search looks for the first label equal to item 0's label. Even with
                        // duplicate labels, that match is item 0 itself.
                        owner.systemData =
                            safeSystems.find { system -> system.label == safeSystems[0].label }
                        val popupMenu =
                            PopupMenu(
                                owner.requireContext(),
                                owner.binding!!.editText,
                                Gravity.BOTTOM
                            )
                        val labels = safeSystems.map { it.label }
                        // Menu items are added in list order and hold only the label text.
                        labels.forEach { popupMenu.menu.add(it) }
                        popupMenu.setOnDismissListener(app.callbacks2.PopupDismissListener(owner))
                        popupMenu.setOnMenuItemClickListener(
                            app.callbacks2.MenuItemClickListener(owner.binding!!.editText, owner,
                                safeSystems))
                        // A single tap on the field opens the popup built above. The field is
                        // re-enabled only after the menu and listeners are in place.
                        owner.binding!!.editText.setOnSingleTapListener { popupMenu.show() }
                        owner.binding!!.editText.isEnabled = true
                        // Validation reruns after the field changes, both here and on connection
                        // failure. The error branch leaves the field and validation untouched.
                        owner.updateValidation()
                    }
                    Status.ERROR -> {
                        owner.mainActivity?.handleResourceError(resource,
                            app.callbacks2.ResponseLogger(kind = 0, value = owner))
                    }
                    Status.CONNECTION_FAILURE -> {
                        owner.binding!!.editText.setText(StringResIds.n_a)
                        owner.binding!!.editText.isEnabled = true
                        owner.updateValidation()
                    }
                }
                return
            }
            else -> {
                val owner = target as MainActivity
                when (resource.status) {
                    Status.LOADING -> {
                        owner.showLoading()
                    }
                    else -> {
                        // Every status other than LOADING is handled alike. The indicator is
                        // hidden, and listeners are set in a coroutine tied to the activity's
                        // lifecycle.
                        owner.hideLoading()
                        owner.lifecycleScope.launch { owner.setCatListeners() }
                        val beaconList = resource.data as List<*>?
                        if (!beaconList.isNullOrEmpty()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                owner.actionQueue2.log(BleStateLogMessage(0))
                                owner.permissionLauncher.launch(arrayOf("android.permission.BLUETOOTH_ADVERTISE",
                                    "android.permission.BLUETOOTH_CONNECT",
                                    "android.permission.BLUETOOTH_SCAN"))
                            } else {
                                owner.permissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION"))
                            }
                        }
                    }
                }
            }
        }
    }
}
