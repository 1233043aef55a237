/*
 * Observer callback that chooses its work by kind and casts target to the fragment that work
 * needs. Kind 0 stores new info in the calnolor fragment and posts a log action. Kind 1 reports a
 * switch-back result through the community fragment's tracker. Any other kind handles a day-list
 * result for the recurring extension time fragment. On success it parses the request's start and
 * end dates, posts log entries, gets the weekday names of up to the first seven days in that
 * range, keeps only the loaded days whose labels match those names, fills the day field and builds
 * a popup menu for choosing among them.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import elrerel.DayMenuItemListener
import elrerel.RecurringExtensionTimeFragment
import elrerel.ShowErrorAction
import android.content.Intent
import android.text.InputType
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import app.flow.lazy.TaggedRetrofitFunction
import app.flow.lazy.TaggedSmartDeviceFunction
import com.jalletia.one.view.fragment.community.market.chat.ListLogSupplier
import app.flow.lazy.TaggedSeasonFunction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.activity.CheckLoginLogSupplier
import com.jalletia.one.view.fragment.BaseFragment
import app.ui.CommunityFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.cyneza.ui2.SwitchBackFailedMessage
import app.cyneza.ui2.SwitchBackMessage
import app.util.addDays
import app.util.isBetweenDates
import app.util.truncateTime
import app.view.bridge.setOnSingleTapListener

class CalnoLorResourceObserver(
    val target: BaseFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as CalnoLorFragment
                val info = p1 as CalnoLorInfo2
                fragment.updateInfo(info)
                fragment.pendingActions.post(CalnoLorLogSupplier(fragment, 0))
            }
            1 -> {
                val communityFragment = target as CommunityFragment
                val result = p1 as Resource<*>
                when (result.status) {
                    // Loading posts a log entry. Success posts the switch-back message and then
                    // observes the config. Any other status posts a failure message as an error.
                    Status.LOADING -> communityFragment.tracker.post(LoadingLogSupplier(1))
                    Status.SUCCESS -> {
                        communityFragment.tracker.post(SwitchBackMessage())
                        communityFragment.observeConfig()
                    }
                    else -> communityFragment.tracker.postError(SwitchBackFailedMessage())
                }
            }
            else -> {
                val fragment = target as RecurringExtensionTimeFragment
                val result = p1 as Resource<*>
                when (result.status) {
                    // Loading shows the activity's loading indicator; success and connection
                    // failure hide it.
                    Status.LOADING -> fragment.getMainActivity()?.showLoading()
                    Status.SUCCESS -> {
                        val activity = fragment.getMainActivity()
                        val fragState = fragment
                        activity?.hideLoading()
                        val requestState = fragment.request
                        // The request dates are read in the "dd MMM yyyy" form with the US locale.
                        // A null or unparsable start date becomes null instead of throwing.
                        val startDate =
                            try {
                                requestState.startDate?.let {
                                    SimpleDateFormat(
                                        "dd MMM yyyy",
                                        Locale.US,
                                    ).parse(it)
                                }
                            } catch (e: Exception) {
                                null
                            }
                        // Without a start date the range starts at the current moment, and that
                        // value is not truncated.
                        val minDate =
                            startDate?.truncateTime()
                                ?: Date()
                        fragState.dateFormatHolder.post(StartDateLogSupplier(minDate, 2))
                        val endDate =
                            try {
                                requestState.endDate?.let {
                                    SimpleDateFormat(
                                        "dd MMM yyyy",
                                        Locale.US,
                                    ).parse(it)
                                }
                            } catch (e: Exception) {
                                null
                            }
                        // A missing or unparsable end date shrinks the range to the start day
                        // alone.
                        val maxDate =
                            endDate?.truncateTime()
                                ?: minDate
                        fragState.dateFormatHolder.post(EndDateLogSupplier(maxDate, 2))
                        // Weekday names of the first days inside the requested range
                        val availableDays = ArrayList<String>()
                        // At most seven days are checked, so a range longer than a week still
                        // lists each weekday once. A shorter range stops at the first day that
                        // isBetweenDates rejects.
                        for (i in 0 until 7) {
                            val date = minDate.addDays(i)
                            if (!date.isBetweenDates(minDate, maxDate)) {
                                break
                            }
                            fragState.dateFormatHolder.post(CheckLoginLogSupplier(date, 3))
                            // The filter below compares these US-English weekday names against
                            // each loaded day's label.
                            availableDays.add(SimpleDateFormat("EEEE", Locale.US).format(date))
                        }
                        fragState.dateFormatHolder.post(ListLogSupplier(availableDays, 5))
                        // A null day list counts as empty, which leaves validDays empty and
                        // firstDay null.
                        val allDays = (result.data as List<SystemData>?).orEmpty()
                        val validDays =
                            allDays.filter { availableDays.contains(it.label) }
                        val firstDay = validDays.firstOrNull()
                        // binding must not be null at this point; the !! throws otherwise.
                        val dateInputField = fragState.binding!!.textInputEditDay
                        // TYPE_NULL blocks typing; the day is only chosen through the popup
                        // menu.
                        dateInputField.inputType = InputType.TYPE_NULL
                        fragState.dateFormatHolder.post(ItemLogSupplier(firstDay, 6))
                        // In edit mode, the preselected day is the valid day whose code matches
                        // the existing timeslot's day, or null if none matches. Otherwise it is
                        // the first valid day. In both cases the tag holds the chosen SystemData
                        // and the text shows its label. Each path then requests time info with its
                        // own callback.
                        if (fragState.editMode) {
                            val selectedDayOption = validDays.find { it.code == fragState.timeslot.day }
                            dateInputField.tag = selectedDayOption
                            dateInputField.setText(selectedDayOption?.label)
                            fragState.requestTimeInfo(TaggedRetrofitFunction(fragState, 5) as () -> Unit)
                        } else {
                            dateInputField.tag = firstDay
                            dateInputField.setText(firstDay?.label)
                            fragState.requestTimeInfo(TaggedSmartDeviceFunction(fragState, 6) as () -> Unit)
                        }
                        val popupMenu =
                            PopupMenu(
                                fragState.requireContext(),
                                dateInputField,
                                Gravity.BOTTOM or Gravity.END,
                            )
                        // Adds one menu item per valid day. Each item's intent carries its
                        // SystemData under MENU_ITEM_DAY.
                        validDays.forEach { option ->
                            val menuItem = popupMenu.menu.add(option.label)
                            val intent =
                                Intent().apply {
                                    putExtra("MENU_ITEM_DAY", option)
                                }
                            menuItem.intent = intent
                        }
                        popupMenu.setOnMenuItemClickListener(DayMenuItemListener(dateInputField, fragState))
                        // The menu opens on a single tap, because the field does not accept
                        // typing.
                        dateInputField.setOnSingleTapListener(TaggedSeasonFunction(popupMenu, 3) as () -> Unit)
                    }
                    // Errors go to the activity's error handler together with an action bound to
                    // this fragment and result.
                    Status.ERROR -> fragment.getMainActivity()?.handleResourceError(result, ShowErrorAction(fragment, result))
                    // Connection failure hides loading and shows a no-connection snackbar whose
                    // action does nothing.
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        fragment.getMainActivity()?.let {
                            it.showNoConnectionSnackbar {}
                        }
                    }
                }
            }
        }
    }
}
