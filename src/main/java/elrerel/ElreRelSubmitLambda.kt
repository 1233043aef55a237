/*
 * Checks a recurring timeslot entered in the time form and saves it. It collects the request's
 * existing slots, leaving out the one being edited, reads day, start and end from the binding, and
 * stops with a snackbar at the first missing field. Each slot becomes a concrete date range on
 * today plus its day's order, with the end pulled back one minute, and the new range is checked
 * against every existing one. A parse failure or an overlap shows the overlap text and stops.
 * Otherwise the request, with the new slot first, goes through a loader whose result reaches a
 * handler via live data.
 */
package elrerel

import android.view.View
import app.obtavo.coroutines.ElreRelLoader
import app.flow.lazy.MultiLogMessage
import app.flow.lazy.SmartDevicesLogSupplier
import app.cyneza.ui2.FlowStatusMessage
import app.security.crypto.DateFormatter
import app.calnolor.DebugToStringLambda
import app.ui.ResourceStatusMessageSupplier
import app.util.addDays
import app.util.addMinutes
import app.util.getParcelableCompat
import app.util.isBetweenDates
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class ElreRelSubmitLambda(private val fragment: RecurringExtensionTimeFragment) {
    operator fun invoke() {
        val timeslots = ArrayList<ElreRelTimeslot>()
        // A null recurringDays list leaves timeslots empty, so the new slot has nothing to
        // overlap.
        fragment.request.recurringDays?.let { timeslots.addAll(it) }
        fragment.dateFormatHolder.post { "createTimeslot: existingTimeslots (${timeslots.size}) = $timeslots" }
        if (fragment.editMode) {
            val bundle = fragment.arguments
            if (bundle != null) {
                val fileOrSlot = bundle.getParcelableCompat(
                    "ARG_TIMESLOT",
                    ElreRelTimeslot::class.java
                )
                // Matching uses day, start and end together, so any duplicate of the edited slot
                // is dropped as well.
                if (fileOrSlot != null) {
                    // Leave out the timeslot being edited
                    timeslots.removeIf { it.startTime == fileOrSlot.startTime && it.endTime == fileOrSlot.endTime && it.day == fileOrSlot.day }
                }
            }
        }
        val binding = fragment.binding!!
        // Day code and label come from the SystemData stored as the day field's tag; any other tag
        // gives null, which the day check then rejects.
        val item = ElreRelTimeslot(
            day = (binding.textInputEditDay.tag as? SystemData)?.code,
            dayLabel = (binding.textInputEditDay.tag as? SystemData)?.label,
            startTime = binding.textInputEditStartTime.text?.toString(),
            endTime = binding.textInputEditEndTime.text?.toString(),
        )

        // Checks run in the order day, start, end; the first missing one shows its snackbar and
        // nothing else happens.
        if (item.day.isNullOrEmpty()) {
            fragment.showErrorSnackbar(
                fragment.getString(app.di.R.string.please_select_day)
            )
            return
        }
        if (item.startTime.isNullOrEmpty()) {
            fragment.showErrorSnackbar(
                fragment.getString(app.di.R.string.please_select_start_time)
            )
            return
        }
        if (item.endTime.isNullOrEmpty()) {
            fragment.showErrorSnackbar(
                fragment.getString(app.di.R.string.please_select_end_time)
            )
            return
        }

        fragment.dateFormatHolder.post(DebugToStringLambda(item, 3))
        // allTimeslots holds the new slot first, then the kept ones; it becomes the saved list
        // only if no overlap is found.
        val allTimeslots = ArrayList<ElreRelTimeslot>()
        allTimeslots.add(item)
        allTimeslots.addAll(timeslots)
        fragment.dateFormatHolder.post(ResourceStatusMessageSupplier(allTimeslots, 2))
        val now = Date()
        val savedTimeList = ArrayList<Pair<Date, Date>>(timeslots.size)
        // Each existing slot is placed on the date now plus its day's order, or 0 when getDayEnum
        // gives null, so only slots whose days share an order land on the same date and can
        // overlap. For example, order 2 with 09:00 AM to 10:00 AM gives that date from 9:00 to
        // 9:59.
        timeslots.forEach { startHour ->
            val dayOrder = startHour.getDayEnum()?.order ?: 0
            val baseDate = now.addDays(dayOrder)
            val dateString =
                (baseDate?.let { DateFormatter.format("dd MMM yy", it, Locale.US) } ?: "")
            var sDate: Date?
            val sDateString = "$dateString, ${startHour.startTime}"
            sDate = try {
                SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(sDateString)
            } catch (e: Exception) {
                null
            }
            val eDate: Date?
            val eDateString = "$dateString, ${startHour.endTime}"
            var eDateBuf: Date?
            try {
                eDateBuf = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(eDateString)
            } catch (e: Exception) {
                eDateBuf = null
            }
            // One minute comes off the end, so a slot ending at 10:00 AM is stored as ending at
            // 9:59, and a new slot starting at 10:00 AM falls outside it.
            eDate = eDateBuf!!.addMinutes(-1)
            val element = Pair(sDate!!, eDate!!)
            savedTimeList.add(element)
        }
        // The new slot is placed the same way, so it shares a date only with existing slots of the
        // same day order.
        val baseDate = now.addDays(item.getDayEnum()?.order ?: 0)
        val dateString =
            (baseDate?.let { DateFormatter.format("dd MMM yy", it, Locale.US) } ?: "")
        var sDateBuf: Date?
        val startHour = "$dateString, ${item.startTime}"
        try {
            sDateBuf = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(startHour)
        } catch (e: Exception) {
            sDateBuf = null
        }
        val startTimeDate = sDateBuf
        // If the new start cannot be parsed, the overlap text is shown and nothing is saved; the
        // end below is handled alike.
        if (startTimeDate == null) {
            fragment.binding!!.textViewTimeOverlap.visibility = View.VISIBLE
            return
        }
        fragment.dateFormatHolder.post(SmartDevicesLogSupplier(fragment, startTimeDate))

        val endTimeString = "$dateString, ${item.endTime}"
        var eDateBuf2: Date?
        try {
            eDateBuf2 = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(endTimeString)
        } catch (e: Exception) {
            eDateBuf2 = null
        }
        if (eDateBuf2 == null) {
            fragment.binding!!.textViewTimeOverlap.visibility = View.VISIBLE
            return
        }
        // The new end is shortened by one minute too, so both ranges are built the same way.
        val endTime = eDateBuf2!!.addMinutes(-1)
        fragment.dateFormatHolder.post(MultiLogMessage(fragment, endTime))

        // Reject the new timeslot if it overlaps any existing one
        for ((sDate, eDate) in savedTimeList) {
            // Each existing slot gets four checks: the new start or new end inside it, or its
            // start or end inside the new range. The last two catch a new slot that encloses an
            // existing one; for example, existing 9:00 to 9:59 against new 8:00 to 10:59 trips
            // only the third check.
            if (startTimeDate.isBetweenDates(sDate, eDate)) {
                run {
                    fragment.dateFormatHolder.send(
                        StartOverlapMessage(
                            fragment,
                            startTimeDate,
                            sDate,
                            eDate
                        )
                    )
                    fragment.binding!!.textViewTimeOverlap.visibility = View.VISIBLE
                    // return inside run leaves invoke itself, so the first clash found ends both
                    // the loop and the save.
                    return
                }
            }
            if (endTime.isBetweenDates(sDate, eDate)) {
                run {
                    fragment.dateFormatHolder.send(
                        EndOverlapMessage(
                            fragment,
                            endTime,
                            sDate,
                            eDate
                        )
                    )
                    fragment.binding!!.textViewTimeOverlap.visibility = View.VISIBLE
                    return
                }
            }
            if (sDate.isBetweenDates(startTimeDate, endTime)) {
                run {
                    fragment.dateFormatHolder.send(
                        FromOverlapMessage(
                            fragment,
                            sDate,
                            startTimeDate,
                            endTime
                        )
                    )
                    fragment.binding!!.textViewTimeOverlap.visibility = View.VISIBLE
                    return
                }
            }
            if (eDate.isBetweenDates(startTimeDate, endTime)) {
                run {
                    fragment.dateFormatHolder.send(
                        ToOverlapMessage(
                            fragment,
                            eDate,
                            startTimeDate,
                            endTime
                        )
                    )
                    fragment.binding!!.textViewTimeOverlap.visibility = View.VISIBLE
                    return
                }
            }
        }
        // Reached only when no existing slot overlaps the new one.
        fragment.dateFormatHolder.post(FlowStatusMessage(1))
        // recurringDays in the copy is allTimeslots, so in edit mode the edited slot is replaced
        // rather than kept beside its new form.
        val requestWithToastMessage = fragment.request.copy(recurringDays = allTimeslots)
        fragment.dateFormatHolder.post(CalnoLorLogger(requestWithToastMessage, 3))
        val viewModel = fragment.obtaVoViewModel
        // Each submit gets a fresh live data, so the handler sees only the result of its own
        // request.
        val liveData = MutableLiveData<Resource<List<ElreRel>>>()
        // The loader sets values, so it runs on the main dispatcher; it reports only through liveData.
        viewModel.viewModelScope.launch(viewModel.dispatchers.main,
            block = { ElreRelLoader(liveData, viewModel, requestWithToastMessage).load() })
        val lambda = TimeslotResultHandler(fragment, item)
        // The observer is bound to the view's lifecycle owner; if there is no view at this moment,
        // nothing observes liveData and the result goes unhandled.
        val observer = Observer<Resource<List<ElreRel>>> { lambda(it) }
        (fragment.viewLifecycleOwnerLiveData.value)?.let {
            liveData.observe(it, observer)
        }
    }
}
