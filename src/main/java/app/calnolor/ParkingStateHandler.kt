/*
 * Runs one of two handlers, chosen by kind. Kind 0 treats receiver and captured as state holders
 * and copies a picked car park into them. Any other kind treats p1 as a Resource status for a
 * RecurringExtensionTimeFragment. On loading it shows a spinner. On success it fills the start
 * time field and its popup, then calls captured as a finish callback. On error it passes to the
 * activity's error handler, and on connection failure it shows the no-network screen.
 */
package app.calnolor

import android.content.Intent
import android.text.InputType
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.MutableState
import elrerel.MenuStartTimeHandler
import elrerel.ShowErrorAction
import elrerel.RecurringExtensionTimeFragment
import app.view.bridge.setOnSingleTapListener
import network.showNoNetworkErrorScreen
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpCarParkInfo

/**
 * Kind 0 applies a picked car park to the parking info state; any other kind handles
 * the loaded AC extension start times of [RecurringExtensionTimeFragment].
 */
class ParkingStateHandler(
    val kind: Int,
    val receiver: Any,
    val captured: Any,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) { when (kind) {
        0 -> ( { resolved: SpCarParkInfo ->
            val additionalVehicleState = receiver as MutableState<Boolean>
            val parkingInfoState = captured as MutableState<CalnoLorInfo2>
            additionalVehicleState.value = resolved.additionalVehicle
            // copy keeps every other field of the info and replaces only carPark, so the new value
            // changes the state and triggers its observers.
            parkingInfoState.value = parkingInfoState.value.copy(carPark = resolved)
        } )(p1 as SpCarParkInfo)
        else -> ( { resource: Resource<*>, calnoLorFragment: RecurringExtensionTimeFragment, onLoadingFinished: () -> Unit ->
            when (resource.status) {
                Status.LOADING -> {
                    // The safe call means nothing is shown while the fragment has no main
                    // activity.
                    calnoLorFragment.getMainActivity()?.showLoading()
                }

                Status.SUCCESS -> {
                    calnoLorFragment.getMainActivity()?.hideLoading()

                    // Null data counts as an empty list, which leaves the start time text and tag
                    // null and the popup without items.
                    val extensionTimeslotList =
                        (resource.data as List<ElreRelDateTimeInfo>?) ?: emptyList()
                    // The first slot is the default choice; it is null when the list is empty.
                    val selectedExtensionTime = extensionTimeslotList.firstOrNull()

                    // The !! throws NullPointerException if the fragment's binding is null when
                    // this result arrives.
                    val binding = calnoLorFragment.binding!!
                    val etEndTime = binding.textInputEditStartTime
                    // TYPE_NULL stops the keyboard from editing the field, so its value is set
                    // only through the popup below.
                    etEndTime.setInputType(InputType.TYPE_NULL)
                    // The default slot is passed with 2 even in edit mode, where the field may
                    // show a different entry.
                    calnoLorFragment.dateFormatHolder.update(
                        TimeSelectionUpdate(selectedExtensionTime, 2)
                    )
                    if (calnoLorFragment.editMode) {
                        // In edit mode the entry matching the current timeslot's start time is shown
                        val editedExtensionTime = extensionTimeslotList.firstOrNull {
                            // If no slot's time equals the timeslot's startTime, both the tag and
                            // the text are set to null.
                            it.time == calnoLorFragment.timeslot.startTime
                        }
                        etEndTime.setTag(editedExtensionTime)
                        etEndTime.setText(editedExtensionTime?.time)
                    } else {
                        etEndTime.setTag(selectedExtensionTime)
                        etEndTime.setText(selectedExtensionTime?.time)
                    }

                    // The popup is anchored to the start time field and opens at its bottom end.
                    val timeslotPopup = PopupMenu(
                        calnoLorFragment.requireContext(),
                        etEndTime,
                        Gravity.BOTTOM or Gravity.END
                    )

                    // Each menu item shows the slot's time as its title and carries the
                    // ElreRelDateTimeInfo itself as an Intent extra under MENU_ITEM_START_TIME.
                    for (timeslot in extensionTimeslotList) {
                        timeslotPopup.menu.add(timeslot.time).intent =
                            Intent().putExtra(
                                "MENU_ITEM_START_TIME",
                                timeslot
                            )
                    }

                    timeslotPopup.setOnMenuItemClickListener(
                        MenuStartTimeHandler(etEndTime, calnoLorFragment)
                    )

                    // A single tap on the field opens the popup; if the list is empty, the popup
                    // has no items.
                    etEndTime.setOnSingleTapListener {
                        timeslotPopup.show()
                    }

                    // The finish callback runs only on success, and only after the field, its tag
                    // and the popup are all set.
                    onLoadingFinished()
                }

                Status.ERROR -> {
                    // The error goes to the activity's handler along with a ShowErrorAction built
                    // from the fragment and the resource.
                    calnoLorFragment.getMainActivity()?.handleResourceError(
                        resource,
                        ShowErrorAction(calnoLorFragment, resource)
                    )
                }

                Status.CONNECTION_FAILURE -> {
                    // Loading is hidden before the no-network screen is shown; both calls are
                    // skipped when there is no main activity.
                    calnoLorFragment.getMainActivity()?.hideLoading()
                    calnoLorFragment.getMainActivity()?.showNoNetworkErrorScreen()
                }
            }
        } )(p1 as Resource<*>, receiver as RecurringExtensionTimeFragment, captured as () -> Unit)
    } }
}
