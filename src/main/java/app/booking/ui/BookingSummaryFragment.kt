/*
 * Shows a summary of a facility booking before the user confirms it. The summary covers title,
 * facility, dates, time slot, recurrence, booking-credit entitlement and, when payment is needed,
 * a cost breakdown with tax and an optional discount. newInstance packs the inputs into the
 * arguments bundle, and onCreate unpacks them into fields, falling back to NOT_AVAILABLE or empty
 * values and scheduling a timed error when required data is absent. onCreateView inflates the
 * layout, checks that each expected view exists, builds BookingSummaryBinding and attaches
 * listeners. onViewCreated then fills the views from the fields, and reload runs that fill again.
 * The binding exists only between onCreateView and onDestroyView, so both fill paths depend on
 * that order.
 */
package app.booking.ui

import androidx.lifecycle.Observer
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalletia.one.event.constants.RecurrenceFrequency
import com.jalletia.one.facility.constants.DiscountUnit
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.FacilityInfo
import com.jalletia.one.facility.model.PaymentDetails
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.R
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.view.bridge.ActionSwitch
import app.view.bridge.ClickableLinkSpan
import app.util.formatFloatTrimmed
import app.util.getParcelableCompat
import app.session.orDash
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.LazyFactory
import ui.binding.BookingSummaryBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings

class BookingSummaryFragment : Hilt_BookingSummaryFragment() {

    /** Passes each LiveData value to a plain function. */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        /**
         * Any value the wrapped function returns is discarded; only its side effects matter to the
         * observer.
         */
        override fun onChanged(value: T) {
            function(value)
        }
    }

    /**
     * Assigned in onCreate only when the booking argument is present; every read in onViewCreated
     * assumes that assignment happened.
     */
    lateinit var bookingDetails: BookingDetailsRequest
    /**
     * Always assigned in onCreate, either from the arguments or as a fresh PaymentDetails() when
     * none were passed.
     */
    lateinit var paymentDetails: PaymentDetails
    /**
     * Read from the arguments before the payment details, because it decides whether missing
     * payment details count as an error.
     */
    private var paymentNeeded: Boolean = false
    /**
     * Non-null only from onCreateView until onDestroyView; the binding!! uses in this class rely
     * on being called inside that window.
     */
    internal var binding: BookingSummaryBinding? = null

    /**
     * Runs on every construction, including when the system recreates the fragment through its
     * no-argument constructor.
     */
    init {
        LazyFactory.create(ActionSwitch(3))
    }

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment,
     * so it survives configuration changes.
     */
    val viewModel: FacilityViewModel by viewModels()
    lateinit var bookingCredits: RemainingBookingCredits
    lateinit var facility: FacilityInfo
    private lateinit var totalEntitlement: BookingCreditInfo
    lateinit var sharedPreferences: SharedPreferences

    companion object Factory {
        private const val ARG_BOOKING = "ARG_BOOKING"
        private const val ARG_PAYMENT_NEEDED = "ARG_PAYMENT_NEEDED"
        private const val ARG_PAYMENT_DETAILS = "ARG_PAYMENT_DETAILS"
        private const val ARG_TOTAL_ENTITLEMENT = "ARG_TOTAL_ENTITLEMENT"
        private const val ARG_BOOKING_CREDITS = "ARG_BOOKING_CREDITS"
        private const val ARG_FACILITY = "ARG_FACILITY"

        /**
         * Callers should build the fragment through here, because onCreate reads these exact keys
         * and the keys are private to this companion.
         */
        fun newInstance(
            booking: BookingDetailsRequest,
            paymentNeeded: Boolean,
            paymentDetails: PaymentDetails?,
            totalEntitlement: BookingCreditInfo,
            bookingCredits: RemainingBookingCredits,
            facility: FacilityInfo,
        ) = BookingSummaryFragment().apply {
            // paymentDetails may be null here; bundleOf stores the null, and onCreate later turns
            // it into an empty PaymentDetails.
            arguments = bundleOf(ARG_BOOKING to booking, ARG_PAYMENT_NEEDED to paymentNeeded, ARG_PAYMENT_DETAILS to paymentDetails, ARG_TOTAL_ENTITLEMENT to totalEntitlement, ARG_BOOKING_CREDITS to bookingCredits, ARG_FACILITY to facility)
        }
    }

    /**
     * Resets the host's title bar for this page: a title from booking_summary, a visible left
     * chevron, and cleared right-side text and drawable.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.let { activity ->
            activity.updateState()
            activity.setTitleText(activity.getString(StringResIds.booking_summary))
            activity.setLeftButtonVisible(true)
            activity.setTextAsync(null)
            activity.setDrawableAsync(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_topbar_system_chevron_left
                )
            )
            // Routing the chevron through onBackPressedDispatcher makes it run the same registered
            // back callbacks as the system back gesture.
            activity.setLeftButtonClickListener { activity.onBackPressedDispatcher.onBackPressed() }
            activity.setRightText(null)
            activity.setDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falling back to NOT_AVAILABLE guarantees that facility, totalEntitlement and
        // bookingCredits are initialized even without arguments, so onViewCreated can read them.
        facility = arguments?.getParcelableCompat(ARG_FACILITY, FacilityInfo::class.java)
            ?: FacilityInfo.NOT_AVAILABLE
        totalEntitlement = arguments?.getParcelableCompat(
            ARG_TOTAL_ENTITLEMENT,
            BookingCreditInfo::class.java
        )
            ?: BookingCreditInfo.NOT_AVAILABLE
        bookingCredits =
            arguments?.getParcelableCompat(ARG_BOOKING_CREDITS, RemainingBookingCredits::class.java)
                ?: RemainingBookingCredits.NOT_AVAILABLE

        // Unlike the fields above, the booking has no fallback: when it is missing, bookingDetails
        // stays unassigned and an error snackbar is scheduled instead.
        arguments?.getParcelableCompat(ARG_BOOKING, BookingDetailsRequest::class.java)
            ?.let {
                bookingDetails = it
            }
            ?: run {
                // show error
                lifecycleScope.launch {
                    // The coroutine runs in lifecycleScope, so if the fragment is destroyed during
                    // the 3000 ms delay it is cancelled and matchesFragment(null) never runs.
                    getMainActivity()?.showSnackbar(message = StringResIds.error_unknown, isError = true)
                    delay(3000L)
                    getMainActivity()?.matchesFragment(null)
                }
            }
        // getBoolean already returns false for an absent key; the elvis only covers the case where
        // arguments itself is null.
        paymentNeeded = arguments?.getBoolean(ARG_PAYMENT_NEEDED) ?: false

        arguments?.getParcelableCompat(ARG_PAYMENT_DETAILS, PaymentDetails::class.java)
            ?.let {
                paymentDetails = it
            }
            ?: run {
                // Assigning an empty PaymentDetails before the check means the field is always
                // initialized, even when payment is not needed and no error is shown.
                paymentDetails = PaymentDetails()
                // The error path is taken only when payment was required, so a free booking
                // without payment details is accepted silently.
                if (paymentNeeded) // show error
                    lifecycleScope.launch {
                        getMainActivity()?.showSnackbar(
                            message = StringResIds.error_missing_payment_details,
                            isError = true
                        )
                        delay(3000L)
                        getMainActivity()?.matchesFragment(null)
                    }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(LayoutIds.booking_summary_fragment, container, false)

        // looks up a view the layout must contain, failing on the first one that is missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Lookups whose results are discarded still serve a purpose: they make inflation fail
        // immediately if the layout lacks that view.
        findRequired<Barrier>(ViewIds.barrierBottom)
        val buttonConfirm = findRequired<Button>(ViewIds.buttonConfirm)
        val buttonRemainingCredits = findRequired<Button>(ViewIds.buttonRemainingCredits)
        val checkBoxTnc = findRequired<CheckBox>(ViewIds.checkBoxTnc)
        findRequired<Flow>(ViewIds.flowDiscount)
        findRequired<Flow>(ViewIds.flowPayment)
        findRequired<Flow>(ViewIds.flowTax)
        findRequired<Flow>(ViewIds.flowTotalCharged)
        // The layout's root must be a NestedScrollView; any other root type throws a
        // ClassCastException here.
        val root = view as NestedScrollView
        val groupCredits = findRequired<Group>(ViewIds.groupCredits)
        val groupDiscount = findRequired<Group>(ViewIds.groupDiscount)
        val groupPayment = findRequired<Group>(ViewIds.groupPayment)
        findRequired<ConstraintLayout>(ViewIds.itemContainer)
        findRequired<FrameLayout>(ViewIds.separator)
        findRequired<FrameLayout>(ViewIds.separator02)
        findRequired<FrameLayout>(ViewIds.separator03)
        findRequired<Space>(ViewIds.spaceBottom)
        findRequired<Space>(ViewIds.spaceMiddle)
        val textViewCredits = findRequired<TextView>(ViewIds.textViewCredits)
        findRequired<TextView>(ViewIds.textViewCreditsLabel)
        val textViewDate = findRequired<TextView>(ViewIds.textViewDate)
        val textViewDescription = findRequired<TextView>(ViewIds.textViewDescription)
        val textViewDiscount = findRequired<TextView>(ViewIds.textViewDiscount)
        val textViewDiscountApplied = findRequired<TextView>(ViewIds.textViewDiscountApplied)
        val textViewDiscountCap = findRequired<TextView>(ViewIds.textViewDiscountCap)
        findRequired<TextView>(ViewIds.textViewDiscountLabel)
        val textViewDuration = findRequired<TextView>(ViewIds.textViewDuration)
        findRequired<TextView>(ViewIds.textViewDurationLabel)
        val textViewFacility = findRequired<TextView>(ViewIds.textViewFacility)
        findRequired<TextView>(ViewIds.textViewHeader)
        val textViewMeetingsBooked = findRequired<TextView>(ViewIds.textViewMeetingsBooked)
        findRequired<TextView>(ViewIds.textViewMeetingsBookedLabel)
        val textViewRates = findRequired<TextView>(ViewIds.textViewRates)
        findRequired<TextView>(ViewIds.textViewRatesLabel)
        val textViewRecurrenceFreq = findRequired<TextView>(ViewIds.textViewRecurrenceFreq)
        val textViewSubtotal = findRequired<TextView>(ViewIds.textViewSubtotal)
        findRequired<TextView>(ViewIds.textViewSubtotalLabel)
        val textViewTax = findRequired<TextView>(ViewIds.textViewTax)
        findRequired<TextView>(ViewIds.textViewTaxLabel)
        val textViewTaxPercent = findRequired<TextView>(ViewIds.textViewTaxPercent)
        val textViewTimeSlot = findRequired<TextView>(ViewIds.textViewTimeSlot)
        val textViewTitle = findRequired<TextView>(ViewIds.textViewTitle)
        val textViewTnc = findRequired<TextView>(ViewIds.textViewTnc)
        val textViewTotalAmount = findRequired<TextView>(ViewIds.textViewTotalAmount)
        findRequired<TextView>(ViewIds.textViewTotalAmountLabel)
        val textViewTotalCharged = findRequired<TextView>(ViewIds.textViewTotalCharged)
        val textViewTotalChargedComputation =
            findRequired<TextView>(ViewIds.textViewTotalChargedComputation)
        findRequired<TextView>(ViewIds.textViewTotalChargedLabel)
        val textViewTotalDuration = findRequired<TextView>(ViewIds.textViewTotalDuration)
        findRequired<TextView>(ViewIds.textViewTotalDurationLabel)

        // The constructor is positional, so the argument order must match BookingSummaryBinding's
        // parameter list exactly.
        binding = BookingSummaryBinding(
            root, buttonConfirm, buttonRemainingCredits, checkBoxTnc,
            groupCredits, groupDiscount, groupPayment,
            textViewCredits, textViewDate, textViewDescription, textViewDiscount,
            textViewDiscountApplied, textViewDiscountCap, textViewDuration, textViewFacility,
            textViewMeetingsBooked, textViewRates, textViewRecurrenceFreq, textViewSubtotal,
            textViewTax, textViewTaxPercent, textViewTimeSlot, textViewTitle, textViewTnc,
            textViewTotalAmount, textViewTotalCharged, textViewTotalChargedComputation,
            textViewTotalDuration
        )
        // The checkbox listener receives the binding, so it can only be attached after the binding
        // is built on the line above.
        checkBoxTnc.setOnCheckedChangeListener(EnableOnCheckListener(binding!!))
        // Both button listeners receive the fragment itself rather than individual views, giving
        // them access to its fields.
        buttonRemainingCredits.setOnClickListener(CreditsInfoClickListener(this))
        buttonConfirm.setOnClickListener(BookingDetailsClickListener(this))

        // Applies the clickable text from booking_tnc_clickable to the terms text view, with
        // clicks handled by a listener holding this fragment.
        ClickableLinkSpan.Linkifier.linkify(
            binding!!.textViewTnc,
            getString(StringResIds.booking_tnc_clickable),
            OpenTcFileClickListener(this)
        )

        // Returns the same view instance that was inflated above, now reached through the binding.
        return binding!!.root
    }

    /**
     * Every view's visibility is set in both branches of each condition, so running this again
     * through reload leaves no stale state from an earlier fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the facility category has a terms file, the checkbox and terms text appear and
        // confirm starts disabled. Without a terms file, both are hidden and confirm is enabled
        // straight away.
        binding!!.let { binding ->
            if (facility.facilityCategory?.tcFile != null) {
                binding.checkBoxTnc.visibility = VISIBLE
                binding.textViewTnc.visibility = VISIBLE
                binding.buttonConfirm.isEnabled = false
            } else {
                binding.checkBoxTnc.visibility = GONE
                binding.textViewTnc.visibility = GONE
                binding.buttonConfirm.isEnabled = true
            }
            // set up bindings
            // section header
            binding.textViewTitle.text = bookingDetails.title.orDash()
            binding.textViewDescription.text = bookingDetails.description.orDash()

            // booking details
            binding.textViewFacility.text = facility.facilityName
            // Only DAILY, WEEKLY and MONTHLY count as recurring; a null frequency or any other
            // value is shown as a one-off booking.
            val recurring =
                when (bookingDetails.recurrenceFrequency) {
                    RecurrenceFrequency.DAILY,
                    RecurrenceFrequency.WEEKLY,
                    RecurrenceFrequency.MONTHLY -> true

                    else -> false
                }
            // A recurring booking shows its start and end dates joined through range_dash_string,
            // while a one-off booking shows only the start date.
            binding.textViewDate.text = if (recurring)
                getString(
                    StringResIds.range_dash_string,
                    bookingDetails.startDate,
                    bookingDetails.endDate
                )
            else
                bookingDetails.startDate
            // Comparing allDay to true treats a null flag as not all day, so the start and end
            // times are shown, each replaced by a dash if missing.
            binding.textViewTimeSlot.text = if (bookingDetails.allDay == true) {
                getString(StringResIds.all_day)
            } else {
                getString(
                    StringResIds.range_dash_string,
                    bookingDetails.startTime.orDash(),
                    bookingDetails.endTime.orDash()
                )
            }
            if (recurring) {
                binding.textViewRecurrenceFreq.visibility = VISIBLE
                // The label depends on the frequency. Daily uses the frequency's own label, weekly
                // lists the days separated by ", " and passed through CapitalizeDayFunction, and
                // monthly uses the stored option label. A missing value becomes a dash.
                binding.textViewRecurrenceFreq.text = when (bookingDetails.recurrenceFrequency) {
                    RecurrenceFrequency.DAILY -> bookingDetails.recurrenceFrequency?.label
                    RecurrenceFrequency.WEEKLY -> getString(
                        StringResIds.weekly_on,
                        bookingDetails.daysOfWeek?.joinToString(
                            separator = ", ",
                            transform = CapitalizeDayFunction()
                        ).orDash()
                    )

                    RecurrenceFrequency.MONTHLY -> bookingDetails.monthlyRecurrenceOptionLabel.orDash()
                    else -> ""
                }

            } else {
                binding.textViewRecurrenceFreq.visibility = GONE
            }

            // Only visibility depends on isBookingLimited; the credits text below is filled in
            // either case, even when the group is hidden.
            binding.groupCredits.visibility = if (bookingCredits.isBookingLimited()) {
                VISIBLE
            } else {
                GONE
            }
            // The unit word follows the count: a maxBooking of 1 selects booking, while 0 or 5
            // select bookings.
            binding.textViewCredits.text = getString(
                StringResIds.total_entitlement,
                totalEntitlement.maxBooking,
                getString(
                    if (totalEntitlement.maxBooking == 1L) StringResIds.booking else StringResIds.bookings
                ),
                totalEntitlement.maxBookingUnitLabel.orDash()
            )

            // payment details
            if (paymentNeeded) {
                binding.groupPayment.visibility = VISIBLE
                // Splits fractional hours into whole hours and minutes. For example, 1.5 gives
                // hourInt 1 and minsInt 30, shown as "1 hr 30 mins", and 0.25 gives "15 mins". A
                // value of 2.0 gives "2 hrs 0 min", because minutes of 0 or 1 take the singular
                // form.
                val hourInt = paymentDetails.bookedHourPerBooking.toInt()
                val minsInt =
                    ((paymentDetails.bookedHourPerBooking - hourInt) * 60f).toInt()
                val hrStr = if (hourInt > 1) "hrs" else "hr"
                val minStr = if (minsInt > 1) "mins" else "min"
                binding.textViewDuration.text =
                    if (hourInt > 0) "$hourInt $hrStr $minsInt $minStr" else "$minsInt $minStr"
                // The count of meetings is shown as a plain number, with no unit or plural form.
                binding.textViewMeetingsBooked.text =
                    paymentDetails.noOfBooking.toString()
                // Total hours go through formatFloatTrimmed, the same helper used for the
                // computation line below, so both show the figure in the same form.
                binding.textViewTotalDuration.text =
                    getString(
                        StringResIds.total_duration_hrs,
                        paymentDetails.totalBookedHour.formatFloatTrimmed()
                    )
                binding.textViewRates.text =
                    getString(
                        StringResIds.per_hour,
                        paymentDetails.currencySymbol,
                        paymentDetails.perHourRate
                    )
                // This line restates how the total was reached from total hours, currency symbol
                // and hourly rate; the charged amount itself is set next.
                binding.textViewTotalChargedComputation.text =
                    getString(
                        StringResIds.total_charged_value,
                        paymentDetails.totalBookedHour.formatFloatTrimmed(),
                        paymentDetails.currencySymbol,
                        paymentDetails.perHourRate
                    )
                // Subtotal, tax and total payable reuse positive_currency, each combining the
                // currency symbol with one amount from paymentDetails.
                binding.textViewTotalCharged.text =
                    getString(
                        StringResIds.positive_currency,
                        paymentDetails.currencySymbol,
                        paymentDetails.totalCharged
                    )
                binding.textViewSubtotal.text =
                    getString(
                        StringResIds.positive_currency,
                        paymentDetails.currencySymbol,
                        paymentDetails.subtotal
                    )
                // The tax rate is passed through formatFloatTrimmed before being placed into
                // tax_percent.
                binding.textViewTaxPercent.text = getString(
                    StringResIds.tax_percent,
                    paymentDetails.taxRate.formatFloatTrimmed()
                )
                binding.textViewTax.text =
                    getString(
                        StringResIds.positive_currency,
                        paymentDetails.currencySymbol,
                        paymentDetails.tax
                    )
                binding.textViewTotalAmount.text =
                    getString(
                        StringResIds.positive_currency,
                        paymentDetails.currencySymbol,
                        paymentDetails.totalPayable
                    )
                // The discount rows appear only when a discount amount exists. A DOLLAR unit
                // selects the currency-based strings, and any other unit, including null, is
                // formatted as a percentage.
                if (paymentDetails.discount != null) {
                    binding.groupDiscount.visibility = VISIBLE
                    if (paymentDetails.discountUnitObject == DiscountUnit.DOLLAR) {
                        binding.textViewDiscountApplied.text =
                            getString(
                                StringResIds.discount_applied_dollar,
                                paymentDetails.currencySymbol, paymentDetails.discountRate
                            )
                        binding.textViewDiscountCap.text =
                            getString(
                                StringResIds.discount_cap_dollar,
                                paymentDetails.currencySymbol, paymentDetails.discountRate
                            )
                    } else {
                        // The inner getString builds the percentage text first, which is then
                        // inserted into discount_applied.
                        binding.textViewDiscountApplied.text =
                            getString(
                                StringResIds.discount_applied,
                                getString(
                                    StringResIds.percent,
                                    paymentDetails.discountRate?.formatFloatTrimmed()
                                )
                            )
                        // The percentage cap line combines the formatted rate, the currency symbol
                        // and the formatted cap, and a null rate or cap is passed on as null.
                        binding.textViewDiscountCap.text =
                            getString(
                                StringResIds.discount_cap_percent,
                                paymentDetails.discountRate?.formatFloatTrimmed(),
                                paymentDetails.currencySymbol,
                                paymentDetails.discountRateCap?.formatFloatTrimmed()
                            )
                    }
                    // The discount amount uses negative_currency, while the payment amounts above
                    // use positive_currency.
                    binding.textViewDiscount.text =
                        getString(
                            StringResIds.negative_currency,
                            paymentDetails.currencySymbol,
                            paymentDetails.discount
                        )
                } else {
                    binding.groupDiscount.visibility = GONE
                }
            } else {
                // With no payment needed, none of the payment texts are set and only the group is
                // hidden.
                binding.groupPayment.visibility = GONE
            }
        }
    }

    /** Fills the page again from its arguments, as onViewCreated does (SummaryErrorAction). */
    fun reload() {
        // Calls onViewCreated directly, including its super call, with no saved state. It does
        // nothing when there is no view, that is, before onCreateView or after onDestroyView.
        view?.let { onViewCreated(it, null) }
    }

    /**
     * The safe cast yields null when the host is not a MainActivity or the fragment is detached,
     * and every caller here uses ?. so those steps then do nothing.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference after the view is destroyed stops the fragment from holding the
        // old views, since the fragment can outlive its view.
        binding = null
    }

}
