/*
 * Bridges log details into Crashlytics custom keys and drives the facility selection screen from a
 * Resource. putAllKeysFromMap writes each entry with the typed key overload that matches its
 * runtime type. handleFacilitiesResource switches the loading view, the list and the dialogs on
 * the resource status. On success it fills the list, then checks whether any facility has every
 * slot available across the criteria's range. It shows a no-time-slots dialog when none does, or a
 * no-facilities dialog when there is no data.
 */
package app.session

import android.view.View
import app.booking.ui.CancelDialogListener
import app.booking.ui.DismissDialogListener
import app.booking.ui.ErrorResultAction
import app.booking.ui.FacilitySelectionFragment
import app.callbacks2.DebugMessageLambda
import app.callbacks2.DetailsLogThunk
import app.callbacks2.EventSaveAction
import app.callbacks2.IndexLogThunk
import app.di.ColorRes
import app.di.IndexLog
import res.StringResIds
import app.dialog.AlertDialogFragment
import app.cyneza.ui2.MainActivityNavigator
import app.ui.list.FacilityAdapter
import com.google.firebase.crashlytics.KeyValueBuilder
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.model.FacilityTimeSlotInfo

// Extension to fill from map
fun KeyValueBuilder.putAllKeysFromMap(map: Map<String, Any?>) {
    // Any other type, null included, is stored as its string form; for example a Short, or null as
    // "null".
    map.forEach { (key, value) ->
        when (value) {
            is Boolean -> key(key, value)
            is Double -> key(key, value)
            is Float -> key(key, value)
            is Int -> key(key, value)
            is Long -> key(key, value)
            is String -> key(key, value)
            else -> key(key, value.toString())
        }
    }
}

/**
 * File-level logger for the per-facility trace messages below.
 */
private val logger = io.github.oshai.kotlinlogging.KotlinLogging.logger {}

/**
 * Shows the loaded facilities, or a dialog when there are none or when none of them
 * has all time slots of the current criteria available.
 */
internal fun FacilitySelectionFragment.handleFacilitiesResource(resource: Resource<List<FacilityTimeSlotInfo>>) {
    when (resource.status) {
        Status.LOADING -> {
            binding!!.loadingView.visibility = View.VISIBLE
        }
        Status.SUCCESS -> {
            val data = resource.data
            // Null and empty lists both lead to the no-facilities dialog.
            if (!data.isNullOrEmpty()) {
                binding!!.recyclerViewFacilities.visibility = View.VISIBLE
                binding!!.recyclerViewFacilities.adapter = FacilityAdapter(data, this)
                // any stops at the first facility that qualifies, so later facilities are neither
                // traced nor checked.
                val hasAvailableFacility = data.any { info ->
                    logger.info(DetailsLogThunk(info, 5))
                    // Start is the first slot whose fromTime equals the criteria start; no match
                    // gives -1, which rejects the facility, while null timeSlots give 0.
                    val startIndex = if (!criteria.allDay) {
                        info.timeSlots?.indexOfFirst { it.fromTime == criteria.startTime } ?: 0
                    } else {
                        0
                    }
                    logger.info(IndexLogThunk(startIndex, 1))
                    // All-day criteria run to the last slot; for example 4 slots give endIndex 3,
                    // and null or empty slots give -1.
                    val endIndex = if (criteria.allDay) {
                        (info.timeSlots?.size ?: 0) - 1
                    } else {
                        // The last slot ending at the criteria end time, or -1 when none ends
                        // there.
                        info.timeSlots?.indexOfLast { it.toTime == criteria.endTime } ?: 0
                    }
                    logger.info(IndexLog(endIndex, 1))
                    // Both indices must be found; for example start 1 and end 2 check slots 1 and
                    // 2 through subList(1, 3).
                    if (startIndex >= 0 && endIndex >= 0) {
                        val allAvailable = info.timeSlots?.subList(startIndex, endIndex + 1)?.all { slot ->
                            logger.info(EventSaveAction(slot, 4))
                            slot.available
                        }
                        logger.info(DebugMessageLambda(allAvailable, 5))
                        // A null result, from null timeSlots, counts as not available.
                        allAvailable == true
                    } else {
                        false
                    }
                }
                if (!hasAvailableFacility) {
                    AlertDialogFragment.AlertDialogFactory.createWithListener(
                        getString(StringResIds.no_timeslots_title),
                        getString(StringResIds.no_timeslots_message),
                        getString(StringResIds.no_timeslots_positive_button),
                        getString(StringResIds.no_timeslots_negative_button),
                        0,
                        ColorRes.text_regular,
                        CancelDialogListener(this),
                    ).show(childFragmentManager, "FacilitySelectionFragment.updateList.noTimeSlots")
                }
            } else {
                AlertDialogFragment.AlertDialogFactory.createWithListener(
                    getString(StringResIds.no_facilities_title),
                    getString(StringResIds.no_facilities_message),
                    getString(StringResIds.no_facilities_positive_button),
                    null,
                    0,
                    0,
                    DismissDialogListener(this),
                ).show(childFragmentManager, "FacilitySelectionFragment.updateList.noFacilities")
            }
            // Hidden after either dialog path or a filled list.
            binding!!.loadingView.visibility = View.GONE
        }
        Status.ERROR -> {
            // Errors go to the main activity, if present, with an ErrorResultAction; the loading
            // view is left as it is.
            getMainActivity()?.handleResourceError(resource, ErrorResultAction(this, resource))
        }
        Status.CONNECTION_FAILURE -> {
            // The connection-failure screen is shown only when the activity is a MainActivity.
            binding!!.loadingView.visibility = View.GONE
            (getMainActivity() as? com.jalletia.one.view.activity.MainActivity)?.let { MainActivityNavigator.showConnectionFailure(it) }
        }
    }
}
