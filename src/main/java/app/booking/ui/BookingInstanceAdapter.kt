/*
 * Handles one callback in two modes chosen by kind. Kind 0 revalidates the booking form and clears
 * its selection field and error. Any other kind reads the value as a resource of unit information
 * for the recurring-extension screen. Loading shows a spinner. Success fills a popup dropdown of
 * units and then runs the supplied action. Errors go to the activity's error handler with a
 * follow-up action. A connection failure hides the spinner and shows the failure screen.
 */
package app.booking.ui

import android.content.Intent
import android.text.InputType
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import app.cyneza.ui2.MainActivityNavigator
import app.ui3.DispatchAction
import elrerel.ErrorThenConfirmAction
import elrerel.NewRecurringExtensionFragment
import elrerel.UnitMenuItemListener
import ui.binding.BookingFormBinding
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.AcUnitInfo
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.fm.calnolor.MiscActionSupplier
import app.view.bridge.setOnSingleTapListener

/**
 * fragment and target are cast according to kind, so the caller must pass a matching pair; a
 * mismatch throws ClassCastException.
 */
class BookingInstanceAdapter(private val fragment: BaseFragment, private val target: Any, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val bookingForm = fragment as BookingFormFragment
                val binding = target as BookingFormBinding
                bookingForm.validateInputs(111)
                binding.selectionInput.setText(null)
                binding.selectionLayout.setError(null)
            }

            else -> {
                val extension = fragment as NewRecurringExtensionFragment
                val onUnitsLoaded = target as DispatchAction
                val resource = value as Resource<*>

                when (resource.status) {
                    Status.LOADING -> {
                        val activity = extension.getMainActivity()
                        if (activity != null) {
                            activity.showLoading(3)
                        }
                    }
                    Status.SUCCESS -> {
                        val activity = extension.getMainActivity()
                        if (activity != null) {
                            activity.hideLoading(3)
                        }

                        // A null payload is treated as no units, which gives an empty dropdown.
                        val available = resource.data as List<AcUnitInfo>? ?: emptyList()

                        // Without a chosen unit, the Ahu field is disabled and its text and saved
                        // selection are cleared; otherwise it is re-enabled and its selection
                        // refreshed.
                        if (extension.getSelectedUnit() == null) {
                            extension.binding!!.textInputLayoutAhu.isEnabled = false
                            extension.binding!!.textInputEditAhu.setText(null)
                            extension.saveSelectedAhus(null)
                        } else {
                            extension.binding!!.textInputLayoutAhu.isEnabled = true
                            extension.updateAhuSelection(false)
                        }

                        extension.binding!!.textInputEditUnit.run {
                            // No editable text keeps the keyboard away, so the field acts only as a
                            // dropdown anchor.
                            inputType = InputType.TYPE_NULL
                            extension.binding!!.textInputLayoutUnit.error = null

                            // The popup is anchored to the unit field and opens below it.
                            val dropdown = PopupMenu(extension.requireContext(), this, Gravity.BOTTOM)

                            // Each unit is put on its menu item's intent under MENU_ITEM_UNIT, so
                            // the whole object, not just its label, can be read back from a
                            // clicked item.
                            available.forEach { unit ->
                                dropdown.menu.add(unit.fullUnitNumber).setIntent(Intent().apply {
                                    putExtra("MENU_ITEM_UNIT", unit)
                                })
                            }

                            dropdown.setOnMenuItemClickListener(
                                UnitMenuItemListener(
                                    extension,
                                    this
                                )
                            )
                            // A single tap on the field runs MiscActionSupplier with this
                            // dropdown.
                            setOnSingleTapListener { MiscActionSupplier(dropdown, 4).invoke() }
                        }

                        // Runs only on success, and only after the dropdown is fully wired.
                        onUnitsLoaded.invoke()

                    }
                    Status.ERROR -> {
                        val activity = extension.getMainActivity()
                        if (activity != null) {
                            // The handler's follow-up builds ErrorThenConfirmAction with the same
                            // resource and onUnitsLoaded action.
                            activity.handleResourceError(
                                resource,
                            ) { ErrorThenConfirmAction(extension, resource, onUnitsLoaded).invoke() }
                        }
                    }
                    Status.CONNECTION_FAILURE -> {
                        // Each step is skipped when the fragment has no main activity.
                        extension.getMainActivity()?.hideLoading(3)
                        extension.getMainActivity()?.also { activity ->
                            MainActivityNavigator.showConnectionFailure(activity)
                        }
                    }
                }
            }
        }
    }
}
