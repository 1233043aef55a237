/*
 * Drives the booking form's system picker from a resource. Loading shows a checking text and
 * disables the field. Success builds a popup of labels, keeps or resets the fragment's chosen
 * SystemData, and re-enables the field. Errors go to the activity's handler. A connection failure
 * shows n_a and leaves the field usable.
 */
package app.booking.ui

import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import res.StringResIds
import app.messages.ResourceMessageFunction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.DeferredMessageSupplier
import app.view.bridge.setOnSingleTapListener

class SystemDataObserver(private val fragment: BookingFormFragment) :
    Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        // Every update is logged before its status is handled.
        fragment.validationEvents.log(ResourceMessageFunction(resource,3))
        when (resource.status) {
            Status.LOADING -> {
                fragment.binding!!.systemInput.setText(StringResIds.checking)
                fragment.binding!!.systemInput.isEnabled = false
            }

            Status.SUCCESS -> {
                // A null or empty list is replaced by the single NOT_AVAILABLE entry, so
                // allData[0] below always exists.
                val systemData = resource.data as List<SystemData>?
                val list = systemData.takeIf { it.isNullOrEmpty().not() } ?: listOf(SystemData.NOT_AVAILABLE)
                fragment.binding!!.systemInput.also { field ->
                    val allData = list
                    // An earlier choice survives reloads while its label is still listed; otherwise the first entry is shown.
                    val selected = fragment.systemData?.let { prev -> allData.find { it.label == prev.label } } ?: allData[0]
                    // For a previous label B, a new list A, B keeps B, while a new list A, C falls
                    // back to A.
                    field.setText(selected.label)
                    // The choice is matched by label, so systemData always refers to an entry of the new list.
                    val matchedData = allData.find { it.label == selected.label }
                    fragment.systemData = matchedData
                    val dropdown = PopupMenu(fragment.requireContext(), field, Gravity.BOTTOM)
                    allData.forEach { dropdown.menu.add(it.label) }
                    // Dismissal goes to DismissFocusListener2, and picks go to
                    // MenuSelectionListener, which receives the same list the menu was built from.
                    dropdown.setOnDismissListener(DismissFocusListener2(fragment))
                    dropdown.setOnMenuItemClickListener(MenuSelectionListener(field, fragment, allData))
                    field.setOnSingleTapListener { dropdown.show() }
                    // The field is enabled only after the dropdown and tap listener are attached.
                    field.isEnabled = true
                }
            }

            Status.ERROR -> {
                // The field itself is not touched here, so it keeps the text and disabled state
                // set during loading.
                fragment.getMainActivity()?.handleResourceError(resource) { DeferredMessageSupplier(fragment, 2).invoke() }
            }

            Status.CONNECTION_FAILURE -> {
                // No new dropdown is built on this path, yet the field is enabled again.
                fragment.binding!!.systemInput.setText(StringResIds.n_a)
                fragment.binding!!.systemInput.isEnabled = true
            }
        }
    }
}
