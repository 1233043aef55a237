/*
 * Builds and shows a dialog for choosing a time of day, either on a clock face or from two
 * dropdown lists, with minutes limited to a fixed interval. show packs the starting time, the
 * interval, the 59-minute flag, the title and the locale into the fragment's arguments.
 * IntervalTimePickerFragment reads them back in onCreate and builds an IntervalTimePickerLayout;
 * onCreateDialog then inflates and wires its views. The layout holds the selection as hour, minute
 * and AM/PM strings: resolveSelectedTime rounds the starting time up to the interval, and the two
 * update methods push that result into the clock and keyboard views. Those update methods depend
 * on the binding and view lists that onCreateDialog assigns first, and cancelling reports a null
 * time to the callback the fragment holds.
 */
package com.jalletia.one.viewxt

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.helper.widget.CircularFlow
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.callbacks2.ChatDbThunk
import app.callbacks2.LazyHidErrorLogMessage
import app.callbacks2.LazyRecurrenceLogMessage
import app.callbacks2.ResponseLogger
import app.ble.ui.BluetoothForegroundMessage
import app.ble.ui.DeferredAction
import app.ble.ui.InvitationMessage
import app.ble.ui.ScanStartedMessage
import app.chat.sync.ChatTokenLogSupplier
import app.chat.sync.SettingLogSupplier
import app.functions.FilteredListSupplier
import app.functions.LogMessageSupplier
import app.security.crypto.DateFormatter
import app.security.crypto.DateUtils
import app.view.bridge.AmPmSelectListener
import app.view.bridge.ClockAmPmClickListener
import app.view.bridge.CriticalSectionLogLambda
import app.view.bridge.DatePickedLambda
import app.view.bridge.FocusChangeListener
import app.view.bridge.FocusGainedListener
import app.view.bridge.FocusOnDismissListener
import app.view.bridge.HourSelectListener
import app.view.bridge.LayoutIds
import app.view.bridge.DateConfirmClickListener
import app.view.bridge.MenuItemTextListener
import app.view.bridge.MenuItemTitleToEditTextListener
import app.view.bridge.MinuteIntervalsArgReader
import app.view.bridge.MinuteSelectListener
import app.view.bridge.ModeToggleClickListener
import app.view.bridge.NegativeButtonClickListener
import app.view.bridge.OnCreateLogSupplier
import app.view.bridge.PairFirstComparator
import app.view.bridge.SecondSelectListener
import app.view.bridge.StringIds
import app.view.bridge.TimeAdjustInitialMinuteLambda
import app.view.bridge.TimeAdjustRemainderLambda
import app.view.bridge.TimeInputHandler
import app.view.bridge.TimePickerButtonListener
import app.view.bridge.TimePickerDismissListener
import app.view.bridge.TimePickerToggleListener
import app.view.bridge.ViewIds
import app.view.bridge.ViewSwitchLayoutListener
import app.view.bridge.ActionHandler
import app.view.bridge.addTextChangeListener
import app.util.UrlMessage
import app.util.getSerializableCompat
import auth.coroutines.BookingMessageSupplier
import auth.coroutines.DeviceInfoMessageSupplier
import auth.coroutines.MultiMessageSupplier
import binding.ClockViewHolder
import bundles.BundleFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalletia.one.view.activity.AppLockFragmentAction
import com.jalletia.one.view.activity.ComposeStateLog
import com.jalletia.one.view.activity.PollStateLog
import com.jalletia.one.view.activity.PrefixedStringLog
import com.jalletia.one.view.fragment.community.market.chat.ChatLambdaDispatcher
import rx.LazyFactory
import view.ViewLookup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimePicker {
	
	@Keep
	enum class MinuteIntervals(val interval: Int) { FIVE_MINUTES(5), FIFTEEN_MINUTES(15), THIRTY_MINUTES(30) }

	/**
	 * Bundle keys shared by show, which writes them, and IntervalTimePickerFragment.onCreate,
	 * which reads them back with defaults.
	 */
	private const val ARG_INITIAL_TIME = "ARG_INITIAL_TIME"
	private const val ARG_MINUTE_INTERVALS = "ARG_MINUTE_INTERVALS"
	private const val ARG_SHOW_MINUTE_59 = "ARG_SHOW_MINUTE_59"
	private const val ARG_TITLE = "ARG_TITLE"
	private const val ARG_LOCALE = "ARG_LOCALE"
	
	/**
	 * One instance at object level, so every IntervalTimePickerLayout and its methods hand their
	 * intermediate values to the same receiver.
	 */
	val callbacks = LazyFactory.create(InvitationMessage(3))

	/**
	 * Holds the picker's configuration and current selection, plus the views that onCreateDialog
	 * inflates; it is created in onCreate before any view exists, so its view fields start unset.
	 */
	class IntervalTimePickerLayout(
		val context: Context,
		val timeMillis: Long,
		val interval: MinuteIntervals,
		val show59: Boolean,
		val title: String?,
		val locale: Locale,
		initialInputMode: InputMode,
		val onButtonClick: TimePickerButtonListener
	) {
		@Keep
		enum class InputMode { CLOCK_FACE, KEYBOARD }

		@Keep
		enum class ControlButton { POSITIVE, NEGATIVE }

		// All three flags are fixed to true here, so onCreateDialog shows and wires the Cancel, OK
		// and switch buttons every time.
		val showCancel = true
		val showOk = true
		val showSwitch = true

		// Current selection as text: hour is two digits in the range 01 to 12, minute is two
		// digits, and amPm is the Locale.US marker; the update methods write them and formatTime
		// joins them.
		var hour = ""
		var minute = ""
		var amPm = ""

		// lateinit fields assigned in onCreateDialog; reading them earlier, for example by calling
		// updateClockViews before the dialog is built, throws
		// UninitializedPropertyAccessException.
		lateinit var clockInputHourViews: List<TextView>
		lateinit var clockInputMinuteViews: List<TextView>
		lateinit var clockInputAmPmViews: List<TextView>

		// The two string lists are the choices offered by the hour and minute popup menus, and the
		// TextViews are the AM and PM labels used in keyboard mode.
		lateinit var keyboardInputHourList: List<String>
		lateinit var keyboardInputMinuteList: List<String>
		lateinit var keyboardInputAmPmViews: List<TextView>

		// Starts true only when the layout is created in CLOCK_FACE mode, which is the mode the
		// fragment passes.
		var clockFaceMode = initialInputMode == InputMode.CLOCK_FACE

		// Null until onCreateDialog builds the holder; both update methods dereference it with !!,
		// so they must run after that point.
		var binding: ClockViewHolder? = null

		// Formatted once, at construction, from timeMillis in Locale.US as day, short month name
		// and four-digit year.
		val dateLabel: String = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(timeMillis))

		// Takes the clock time of timeMillis, rounds its minute up to the next interval step, and
		// places the result on today's date. If the rounding wraps to 00, which would make the
		// time earlier than the start, it moves one hour ahead. Each call reads the current date
		// again.
		fun resolveSelectedTime(): Date {
			val currentDate = Date()

			val hourFormat = "hh"
			// Each field falls back to a fixed default when formatting yields an empty string: 12
			// for the hour here, and 00 for the minute below.
			val hourNow = DateUtils.formatMillis(timeMillis, hourFormat).ifEmpty { "12" }
			callbacks.log(ChatTokenLogSupplier(hourNow, 1))
			val minuteFormat = "mm"
			val minuteNow = DateUtils.formatMillis(timeMillis, minuteFormat).ifEmpty { "00" }
			callbacks.log(UrlMessage(minuteNow, 1))
			// A minute that does not parse as a number counts as 0, and 0 is a multiple of every
			// interval, so no rounding happens.
			val initialMinuteInt = minuteNow.toIntOrNull() ?: 0
			callbacks.log(TimeAdjustInitialMinuteLambda(initialMinuteInt))

			callbacks.log(ChatLambdaDispatcher(6, this))

			// minute rounded up to the next step of the interval, 59 kept when allowed
			var roundedMinute = minuteNow
			// With show59 set, a starting minute of 59 is kept as it is. Without it, 59 rounds
			// like any other minute: with THIRTY_MINUTES, 59 % 30 = 29 and 59 + 1 = 60, which
			// wraps to 00.
			if (show59 && initialMinuteInt == 59) {
				callbacks.log(SettingLogSupplier(3))
			} else {
				// Remainder within the interval. For example, minute 07 with FIVE_MINUTES gives 7
				// % 5 = 2, and 7 + (5 - 2) = 10 becomes "10".
				val minuteMod = initialMinuteInt % interval.interval
				callbacks.log(TimeAdjustRemainderLambda(minuteMod))
				if (minuteMod != 0) {
					callbacks.log(BluetoothForegroundMessage(2))
					// The % 60 wraps a round-up that reaches the next hour. With FIFTEEN_MINUTES,
					// minute 53 gives 53 % 15 = 8, 53 + 7 = 60, so the result is "00", and the
					// hour correction below then applies.
					roundedMinute = String.format(
						"%02d",
						(initialMinuteInt + (interval.interval - minuteMod)) % 60
					)
				} else {
					callbacks.log(ScanStartedMessage(2))
				}
			}
			callbacks.log(ChatDbThunk(roundedMinute, 4))

			val amPmFormat = "a"
			val amPmNow = DateUtils.formatMillis(timeMillis, amPmFormat)
			callbacks.log(PrefixedStringLog(amPmNow, 1))

			val dateFormat = "dd-MM-yyyy"
			val dateTimeFormat = "$dateFormat hh:mm a"
			val dateNow = DateUtils.formatDate(dateFormat, currentDate, Locale.US)
			// Rebuilds the unrounded start time on today's date, from currentDate, so the date
			// part of timeMillis is dropped. If parsing fails, the result is the current moment.
			val timeNow = DateUtils.parseDate("$dateNow $hourNow:$minuteNow $amPmNow", dateTimeFormat) ?: currentDate
			callbacks.log(DeferredAction(timeNow, 1))

			// Same string but with the rounded minute; it shares the date, hour and marker with
			// timeNow, so comparing the two shows whether rounding wrapped backward.
			val timeForbid = DateUtils.parseDate("$dateNow $hourNow:$roundedMinute $amPmNow", dateTimeFormat) ?: currentDate
			callbacks.log(FilteredListSupplier(timeForbid, 4))

			// Only a wrap to 00 makes the rounded time earlier. Example: a start of 10:53 rounds
			// to 10:00, which is less than 10:53, so the result is 11:00. Because HOUR_OF_DAY is
			// added, 11:53 PM becomes 11:00 PM and then 12:00 AM on the next day.
			val timeAllowed = if (timeForbid.time < timeNow.time) {
				val cal = Calendar.getInstance()
				cal.time = timeForbid
				cal.add(Calendar.HOUR_OF_DAY, 1)
				cal.time
			} else timeForbid
			callbacks.log(AppLockFragmentAction(timeAllowed, 5))

			return timeAllowed
		}

		// Joins the stored fields into the shape hh:mm a, for example "09:15 PM"; it returns
		// whatever the fields hold, including their empty initial values.
		fun formatTime(): String = "$hour:$minute $amPm"

		// Sets hour, minute and amPm from selectedTime, formatted in Locale.US, with defaults of
		// 12, 00 and AM when selectedTime is null or formats to empty. It marks the matching
		// clock-face labels as activated and turns the hands to the angles stored in those labels'
		// tags.
		fun updateClockViews(selectedTime: Date?) {
			val binding = this.binding!!
			// format and update hour
			val hourFormat = "hh"
			val hour = (selectedTime?.let { DateFormatter.format2(hourFormat, it, Locale.US) } ?: "").ifEmpty { "12" }
			this.hour = hour
			callbacks.log(MultiMessageSupplier(this, 4))
			binding.hourLabel.text = hour
			clockInputHourViews.forEach {
				// The comparison is by integer, so "09" matches a label whose text is either "9"
				// or "09".
				if (it.text.toString().toIntOrNull() == hour.toIntOrNull()) {
					it.isActivated = true
					// The angle comes from the label's tag read as a float; a missing or
					// non-numeric tag points the hand at 0 degrees.
					binding.hourHand.rotation = it.tag?.toString()?.toFloatOrNull() ?: 0f
				} else it.isActivated = false
			}

			// format and update minute
			val minuteFormat = "mm"
			var minute = selectedTime?.let { DateFormatter.format2(minuteFormat, it, Locale.US) } ?: ""
			minute = minute.ifEmpty { "00" }
			this.minute = minute
			callbacks.log(DeviceInfoMessageSupplier(this, 4))
			binding.minuteLabel.text = minute
			// Minute labels match on exact text. A minute that has no label on the face, such as
			// 07, activates nothing and leaves the minute hand where it was.
			clockInputMinuteViews.forEach {
				if (it.text == minute) {
					it.isActivated = true
					binding.minuteHand.rotation = it.tag?.toString()?.toFloatOrNull() ?: 0f
				} else it.isActivated = false
			}

			// format and update am / pm
			val amPmFormat = "a"
			val amPm = (selectedTime?.let { DateFormatter.format2(amPmFormat, it, Locale.US) } ?: "").ifEmpty { "AM" }
			this.amPm = amPm
			callbacks.log(BookingMessageSupplier(this, 5))
			clockInputAmPmViews.forEach {
				// AM/PM labels match on their tag rather than their text, because onCreateDialog
				// may replace the text with a localized name.
				it.isActivated = it.tag == amPm
			}

			// Leaves the hour label highlighted and the minute label not, whatever was highlighted
			// before.
			binding.hourLabel.isActivated = true
			binding.minuteLabel.isActivated = false
		}

		// Keyboard-mode counterpart of updateClockViews: it writes the same three fields with the
		// same defaults, fills the two edit texts, and marks the AM/PM label whose displayed text
		// equals the Locale.US marker.
		fun updateKeyboardViews(selectedTime: Date?) {
			val binding = this.binding!!
			val hourFormat = "hh"
			// The formatter receives selectedTime even when it is null, and the ifEmpty fallback
			// on the next line covers an empty result.
			var hourNow = DateUtils.formatDate(hourFormat, selectedTime, Locale.US)
			hourNow = hourNow.ifEmpty { "12" }
			hour = hourNow
			callbacks.log(LazyRecurrenceLogMessage(this, 5))
			binding.editTextHourKb.setText(hourNow)

			val minuteFormat = "mm"
			var minuteNow = DateUtils.formatDate(minuteFormat, selectedTime, Locale.US)
			minuteNow = minuteNow.ifEmpty { "00" }
			minute = minuteNow
			callbacks.log(LogMessageSupplier(this, 6))
			binding.editTextMinuteKb.setText(minuteNow)

			val amPmFormat = "a"
			var amPmNow = DateUtils.formatDate(amPmFormat, selectedTime, Locale.US)
			amPmNow = amPmNow.ifEmpty { "AM" }
			amPm = amPmNow
			callbacks.log(LazyHidErrorLogMessage(this, 5))
			// Matches on the displayed text, so these keyboard labels must show the same marker
			// text that the Locale.US format produces.
			keyboardInputAmPmViews.forEach {
				it.isActivated = it.text == amPmNow
			}
		}
	}

	/**
	 * onTimeSelected receives a null time on cancel. It is held as a field, so a picker the system
	 * makes again (no-argument constructor) closes.
	 */
	class IntervalTimePickerFragment(val onTimeSelected: DatePickedLambda? = null) :
		DialogFragment() {

		/**
		 * A per-fragment instance that receives onCreate's parsed arguments and the cancel event.
		 */
		private val pendingActions = LazyFactory.create(CriticalSectionLogLambda(0))

		/**
		 * Assigned in onCreate, so onCreateDialog, which runs after it, can rely on it being set.
		 */
		private lateinit var intervalTimePickerLayout: IntervalTimePickerLayout

		/**
		 * Reads each argument with a default, then builds the layout in clock-face mode with a
		 * button listener bound to this fragment.
		 */
		override fun onCreate(savedInstanceState: Bundle?) {
			super.onCreate(savedInstanceState)

			// Bundle.getLong returns 0 for a missing key, so the fallback to the current time
			// applies only when arguments itself is null.
			val initialTimeMillis = arguments?.getLong(ARG_INITIAL_TIME) ?: Date().time
			val initialTime = Date(initialTimeMillis)
			pendingActions.log(ComposeStateLog(initialTime, 3))
			// The untyped getSerializable with a cast is used only below Android 13; both paths
			// fall back to FIVE_MINUTES when arguments is null, and the older path also falls back
			// when the stored value is not a MinuteIntervals.
			val minuteIntervals = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				arguments?.let { MinuteIntervalsArgReader.readMinuteIntervals(it) } ?: MinuteIntervals.FIVE_MINUTES
			} else {
				(arguments?.getSerializable(ARG_MINUTE_INTERVALS) as? MinuteIntervals) ?: MinuteIntervals.FIVE_MINUTES
			}
			pendingActions.log(PollStateLog(minuteIntervals, 2))
			val show59 = arguments?.getBoolean(ARG_SHOW_MINUTE_59) ?: false
			pendingActions.log(OnCreateLogSupplier(show59))
			// A missing or null title is replaced by the string resource, so the layout receives a
			// non-null title on this path.
			val title = arguments?.getString(ARG_TITLE)
				?: getString(StringIds.blviewxt_time_picker_title)
			// Without a stored locale, the device default at the time the fragment is created is
			// used; the locale only affects the localized AM/PM names in onCreateDialog.
			val locale = arguments?.getSerializableCompat(ARG_LOCALE, Locale::class.java)
				?: Locale.getDefault()

			intervalTimePickerLayout = createIntervalTimePickerLayout(
				requireContext(),
				initialTimeMillis,
				minuteIntervals,
				show59,
				title,
				locale,
				IntervalTimePickerLayout.InputMode.CLOCK_FACE,
				TimePickerButtonListener(this)
			)
			// Restored after rotation or process death, it has lost onTimeSelected.
			if (savedInstanceState != null) dismiss()
		}

		/**
		 * Inflates the picker layout and checks that every required view exists. It then builds
		 * the view holder and view lists and attaches the listeners. Next it fills both input
		 * modes from resolveSelectedTime, sets up the buttons, and wraps the view in a Material
		 * alert dialog.
		 */
		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
			intervalTimePickerLayout.apply {
				// Inflated without a parent because the alert dialog becomes its container through
				// setView.
				val contentView = LayoutInflater.from(context).inflate(
					LayoutIds.blviewxt_time_picker,
					null,
					false
				)

				// looks up a child of the inflated layout, failing with the resource name when it is missing
				fun <T : View> requireView(id: Int): T =
					ViewLookup.findChildViewById<T>(id, contentView)
						?: throw NullPointerException(
							"Missing required view with ID: " + contentView.resources.getResourceName(id)
						)

				// Several lookups discard their result; they still fail the dialog with a named
				// missing-view error if the layout lacks that view.
				requireView<Barrier>(ViewIds.barrierBottom)
				requireView<Barrier>(ViewIds.barrierEnd)
				requireView<Barrier>(ViewIds.barrierStart)
				val buttonCancel = requireView<MaterialButton>(ViewIds.buttonCancel)
				val buttonOk = requireView<MaterialButton>(ViewIds.buttonOk)
				val buttonSwitch = requireView<MaterialButton>(ViewIds.buttonSwitch)
				requireView<CircularFlow>(ViewIds.circularFlowHours)
				requireView<CircularFlow>(ViewIds.circularFlowMinutes)
				// The root of the inflated layout must be a ConstraintLayout; anything else throws
				// ClassCastException here.
				val rootLayout = contentView as ConstraintLayout
				val editTextHourKb = requireView<EditText>(ViewIds.editTextHourKb)
				val editTextMinuteKb = requireView<EditText>(ViewIds.editTextMinuteKb)
				requireView<Flow>(ViewIds.flowAmPm)
				requireView<Flow>(ViewIds.flowAmPmKb)
				requireView<Flow>(ViewIds.flowHourMinute)
				requireView<Flow>(ViewIds.flowKeyboardInput)
				val imageViewHourHand = requireView<ImageView>(ViewIds.imageViewHourHand)
				requireView<ImageView>(ViewIds.imageViewHours)
				val imageViewMinuteHand = requireView<ImageView>(ViewIds.imageViewMinuteHand)
				requireView<ImageView>(ViewIds.imageViewMinutes)
				val inputModeClock = requireView<Group>(ViewIds.inputModeClock)
				val inputModeKeyboard = requireView<Group>(ViewIds.inputModeKeyboard)
				val layoutHours = requireView<ConstraintLayout>(ViewIds.layoutHours)
				val layoutMinutes = requireView<ConstraintLayout>(ViewIds.layoutMinutes)
				requireView<Space>(ViewIds.spaceBottom)
				requireView<Space>(ViewIds.spaceEnd)
				requireView<Space>(ViewIds.spaceStart)
				requireView<Space>(ViewIds.spacer)
				requireView<Space>(ViewIds.spacerKb)
				val textViewAm = requireView<TextView>(ViewIds.textViewAm)
				val textViewAmKb = requireView<TextView>(ViewIds.textViewAmKb)
				requireView<TextView>(ViewIds.textViewColon)
				requireView<TextView>(ViewIds.textViewColonKb)
				val textViewHour = requireView<TextView>(ViewIds.textViewHour)
				val textViewHour01 = requireView<TextView>(ViewIds.textViewHour01)
				val textViewHour02 = requireView<TextView>(ViewIds.textViewHour02)
				val textViewHour03 = requireView<TextView>(ViewIds.textViewHour03)
				val textViewHour04 = requireView<TextView>(ViewIds.textViewHour04)
				val textViewHour05 = requireView<TextView>(ViewIds.textViewHour05)
				val textViewHour06 = requireView<TextView>(ViewIds.textViewHour06)
				val textViewHour07 = requireView<TextView>(ViewIds.textViewHour07)
				val textViewHour08 = requireView<TextView>(ViewIds.textViewHour08)
				val textViewHour09 = requireView<TextView>(ViewIds.textViewHour09)
				val textViewHour10 = requireView<TextView>(ViewIds.textViewHour10)
				val textViewHour11 = requireView<TextView>(ViewIds.textViewHour11)
				val textViewHour12 = requireView<TextView>(ViewIds.textViewHour12)
				requireView<TextView>(ViewIds.textViewHourLabelKb)
				val textViewMinute = requireView<TextView>(ViewIds.textViewMinute)
				val textViewMinute00 = requireView<TextView>(ViewIds.textViewMinute00)
				val textViewMinute05 = requireView<TextView>(ViewIds.textViewMinute05)
				val textViewMinute10 = requireView<TextView>(ViewIds.textViewMinute10)
				val textViewMinute15 = requireView<TextView>(ViewIds.textViewMinute15)
				val textViewMinute20 = requireView<TextView>(ViewIds.textViewMinute20)
				val textViewMinute25 = requireView<TextView>(ViewIds.textViewMinute25)
				val textViewMinute30 = requireView<TextView>(ViewIds.textViewMinute30)
				val textViewMinute35 = requireView<TextView>(ViewIds.textViewMinute35)
				val textViewMinute40 = requireView<TextView>(ViewIds.textViewMinute40)
				val textViewMinute45 = requireView<TextView>(ViewIds.textViewMinute45)
				val textViewMinute50 = requireView<TextView>(ViewIds.textViewMinute50)
				val textViewMinute55 = requireView<TextView>(ViewIds.textViewMinute55)
				val textViewMinute59 = requireView<TextView>(ViewIds.textViewMinute59)
				requireView<TextView>(ViewIds.textViewMinuteLabelKb)
				val textViewPm = requireView<TextView>(ViewIds.textViewPm)
				val textViewPmKb = requireView<TextView>(ViewIds.textViewPmKb)
				val textViewTitle = requireView<TextView>(ViewIds.textViewTitle)
				// Assigning the holder first is what allows the lists, listeners and update calls
				// below to use binding.
				binding = ClockViewHolder(
					rootLayout,
					buttonCancel,
					buttonOk,
					buttonSwitch,
					rootLayout,
					editTextHourKb,
					editTextMinuteKb,
					imageViewHourHand,
					imageViewMinuteHand,
					inputModeClock,
					inputModeKeyboard,
					layoutHours,
					layoutMinutes,
					textViewAm,
					textViewAmKb,
					textViewHour,
					textViewHour01,
					textViewHour02,
					textViewHour03,
					textViewHour04,
					textViewHour05,
					textViewHour06,
					textViewHour07,
					textViewHour08,
					textViewHour09,
					textViewHour10,
					textViewHour11,
					textViewHour12,
					textViewMinute,
					textViewMinute00,
					textViewMinute05,
					textViewMinute10,
					textViewMinute15,
					textViewMinute20,
					textViewMinute25,
					textViewMinute30,
					textViewMinute35,
					textViewMinute40,
					textViewMinute45,
					textViewMinute50,
					textViewMinute55,
					textViewMinute59,
					textViewPm,
					textViewPmKb,
					textViewTitle
				)
				val binding = this.binding!!

				// Hour labels run from 1 to 12 and minute labels from 00 to 55 in steps of five,
				// plus 59; the update methods search these lists, so a label left out here can
				// never be activated.
				clockInputHourViews = listOf(
					binding.textViewHour01, binding.textViewHour02, binding.textViewHour03,
					binding.textViewHour04,
					binding.textViewHour05, binding.textViewHour06, binding.textViewHour07,
					binding.textViewHour08,
					binding.textViewHour09, binding.textViewHour10, binding.textViewHour11,
					binding.textViewHour12
				)
				clockInputMinuteViews = listOf(
					binding.textViewMinute00, binding.textViewMinute05, binding.textViewMinute10,
					binding.textViewMinute15,
					binding.textViewMinute20, binding.textViewMinute25, binding.textViewMinute30,
					binding.textViewMinute35,
					binding.textViewMinute40, binding.textViewMinute45, binding.textViewMinute50,
					binding.textViewMinute55,
					binding.textViewMinute59
				)

				// getDisplayNames maps each name to its Calendar value, or may return null. The
				// chain inverts that map to value to name, and then only the AM and PM entries
				// replace the clock-face label texts; a null map or a missing entry leaves the
				// layout's own text.
				Calendar.getInstance().getDisplayNames(Calendar.AM_PM, Calendar.LONG, locale)
					?.map { (name, id) -> id to name }
					?.sortedWith(PairFirstComparator<Any>())
					?.associate { (id, name) -> id to name }
					?.apply {
						get(Calendar.AM)?.let { binding.textViewAm.text = it }
						get(Calendar.PM)?.let { binding.textViewPm.text = it }
					}

				// Assigned after the localized text is set, but matching in updateClockViews uses
				// the tags, so the order does not affect selection.
				clockInputAmPmViews = listOf(binding.textViewAm, binding.textViewPm)

				// Each group of labels shares one listener instance, and the listeners receive
				// this layout so they can change its selection fields.
				binding.hourLabel.setOnClickListener(ModeToggleClickListener(binding))
				binding.minuteLabel.setOnClickListener(MinuteSelectListener(this, binding))
				val hourSelectListener = HourSelectListener(this, binding)
				clockInputHourViews.forEach { it.setOnClickListener(hourSelectListener) }
				val minuteSelectListener = SecondSelectListener(this, binding)
				clockInputMinuteViews.forEach { it.setOnClickListener(minuteSelectListener) }
				val clockAmPmClickListener = ClockAmPmClickListener(this)
				clockInputAmPmViews.forEach { it.setOnClickListener(clockAmPmClickListener) }

				// Must follow the list assignments above, because updateClockViews iterates
				// clockInputHourViews, clockInputMinuteViews and clockInputAmPmViews.
				updateClockViews(resolveSelectedTime())

				// "01" through "12", in the same two-digit form as the hh pattern.
				keyboardInputHourList = (1..12).map { decimal ->
					decimal.toString().padStart(2, '0')
				}

				val maximumMinute = 59
				// The count of steps in an hour: 60 / 5 = 12, 60 / 15 = 4 and 60 / 30 = 2.
				val minuteRange = when (interval) {
					MinuteIntervals.FIVE_MINUTES -> 0 until (maximumMinute + 1) / 5
					MinuteIntervals.FIFTEEN_MINUTES -> 0 until (maximumMinute + 1) / 15
					MinuteIntervals.THIRTY_MINUTES -> 0 until (maximumMinute + 1) / 30
				}

				// Each step times the interval, padded, gives for example 00, 15, 30, 45 for
				// FIFTEEN_MINUTES; "59" is appended last only when show59 is set.
				keyboardInputMinuteList = minuteRange
					.map { decimal ->
						(decimal * interval.interval).toString().padStart(2, '0')
					}
					.toMutableList()
					.apply { if (show59) add("59") }
					.toList()

				keyboardInputAmPmViews = listOf(binding.textViewAmKb, binding.textViewPmKb)

				// TYPE_NULL stops text input from the soft keyboard, so the value changes only
				// through the popup menu and setText.
				binding.editTextHourKb.inputType = InputType.TYPE_NULL
				binding.editTextHourKb.addTextChangeListener(TimeInputHandler(this))
				// Anchored to the edit text and listing keyboardInputHourList in order; choosing
				// an item passes its title to the edit text through the menu listener.
				val spinnerPopupHourKb = PopupMenu(
					binding.editTextHourKb.context,
					binding.editTextHourKb,
					80
				)
				keyboardInputHourList.forEach { spinnerPopupHourKb.menu.add(it) }
				spinnerPopupHourKb.setOnDismissListener(TimePickerDismissListener(this))
				spinnerPopupHourKb.setOnMenuItemClickListener(MenuItemTitleToEditTextListener(binding.editTextHourKb))

				// The popup is attached to focus changes of the field, and the dismiss listener
				// above receives this layout.
				binding.editTextHourKb.setOnFocusChangeListener(
					FocusGainedListener(spinnerPopupHourKb)
				)

				binding.editTextMinuteKb.inputType = InputType.TYPE_NULL
				binding.editTextMinuteKb.addTextChangeListener(ActionHandler(this, 0))
				val spinnerPopupMinuteKb = PopupMenu(
					binding.editTextMinuteKb.context,
					binding.editTextMinuteKb,
					80
				)
				keyboardInputMinuteList.forEach { spinnerPopupMinuteKb.menu.add(it) }
				spinnerPopupMinuteKb.setOnDismissListener(FocusOnDismissListener(this))
				spinnerPopupMinuteKb.setOnMenuItemClickListener(MenuItemTextListener(binding.editTextMinuteKb))

				binding.editTextMinuteKb.setOnFocusChangeListener(
					FocusChangeListener(spinnerPopupMinuteKb)
				)

				val amPmSelectListener = AmPmSelectListener(this)
				keyboardInputAmPmViews.forEach { it.setOnClickListener(amPmSelectListener) }
				// The text-change listeners from 504 and 519 are already attached when this call
				// fills the edit texts. resolveSelectedTime runs again here rather than reusing
				// the earlier result.
				updateKeyboardViews(resolveSelectedTime())

				// A null title hides the title view; otherwise the title is shown with its text.
				title?.let {
					binding.textViewTitle.visibility = View.VISIBLE
					binding.textViewTitle.text = it
				} ?: run { binding.textViewTitle.visibility = View.GONE }

				binding.layoutHours.viewTreeObserver.addOnGlobalLayoutListener(
					ViewSwitchLayoutListener(binding)
				)

				// Each visible button gets a listener that receives this layout; the OK and switch
				// handlers are separate classes from the fragment's TimePickerButtonListener.
				if (showCancel) {
					binding.buttonCancel.visibility = View.VISIBLE
					binding.buttonCancel.setOnClickListener(
						NegativeButtonClickListener(this)
					)
				} else binding.buttonCancel.visibility = View.GONE

				if (showOk) {
					binding.buttonOk.visibility = View.VISIBLE
					binding.buttonOk.setOnClickListener(
						DateConfirmClickListener(this)
					)
				} else binding.buttonOk.visibility = View.GONE

				if (showSwitch) {
					binding.buttonSwitch.visibility = View.VISIBLE
					binding.buttonSwitch.setOnClickListener(
						TimePickerToggleListener(this)
					)
				} else binding.buttonSwitch.visibility = View.GONE

				alertDialogBuilder.setView(binding.root)
			}
			// setCanceledOnTouchOutside(true) lets a tap outside the dialog cancel it, and that
			// cancel reaches onCancel just like the back button does.
			return alertDialogBuilder
				.create()
				.apply { setCanceledOnTouchOutside(true) }
		}

		/**
		 * Sends a null time with the code -2 to onTimeSelected. A fragment made through the
		 * no-argument constructor has no callback, so nothing is sent.
		 */
		override fun onCancel(dialog: DialogInterface) {
			super.onCancel(dialog)
			pendingActions.log(ResponseLogger(dialog, 4))
			onTimeSelected?.invoke(null, -2)
		}
	}

	/**
	 * The callback is wrapped and passed to the fragment constructor, while every other value goes
	 * into the arguments Bundle; a null initialTime means now.
	 */
	fun show(
		timePicker: TimePicker,
		initialTime: Date?,
		minuteIntervals: MinuteIntervals,
		showMinute59: Boolean,
		title: String?,
		fragmentManager: FragmentManager,
		onTimeSelected: (Date?) -> Unit?
	) {
		// Captured when show is called and stored in the arguments, so a later change to the
		// default locale does not affect this dialog.
		val locale = Locale.getDefault()
		val initialTimeMillis = initialTime?.time ?: Date().time
		IntervalTimePickerFragment(
			DatePickedLambda(onTimeSelected)
		).apply {
			// The enum and Locale go in as Serializable values, which onCreate reads back with
			// getSerializable or getSerializableCompat.
			arguments = BundleFactory.bundleOf(
				ARG_INITIAL_TIME to initialTimeMillis,
				ARG_MINUTE_INTERVALS to minuteIntervals,
				ARG_SHOW_MINUTE_59 to showMinute59,
				ARG_TITLE to title,
				ARG_LOCALE to locale
			)
		}.also { dialog ->
			dialog.show(
				fragmentManager,
				TimePicker::class.java.name + ".showIntervalTimePicker"
			)
		}
	}

	/**
	 * Passes its arguments straight to the IntervalTimePickerLayout constructor in the same order;
	 * it does no checking or defaulting of its own.
	 */
	private fun createIntervalTimePickerLayout(
		context: Context,
		timeMillis: Long,
		minuteIntervals: MinuteIntervals,
		show59: Boolean,
		title: String?,
		locale: Locale,
		initialInputMode: IntervalTimePickerLayout.InputMode,
		onButtonClick: TimePickerButtonListener
	): IntervalTimePickerLayout {
		return IntervalTimePickerLayout(
			context,
			timeMillis,
			minuteIntervals,
			show59,
			title,
			locale,
			initialInputMode,
			onButtonClick
		)
	}
}
