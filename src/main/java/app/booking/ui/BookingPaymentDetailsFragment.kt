/*
 * Shows the payment breakdown for one booking whose details arrive as a parcelable fragment
 * argument. onCreate reads that argument into bookingDetails. onCreateView inflates the layout,
 * checks that every required child exists and wraps the ones it needs in a binding. onResume fills
 * that binding after a short delay, then swaps the shimmer placeholder for the content. The
 * binding is the state these callbacks share: it is set in onCreateView, read by the resumed
 * coroutine and cleared in onDestroyView, while onConfigureTitleBar sets up the host activity's
 * top bar with a back chevron.
 */
package app.booking.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.facility.constants.DiscountUnit
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.model.PaymentDetails
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import app.navigation.BackNavigationListener
import com.jalletia.one.view.activity.MainActivity
import app.data.repository.ConstantResultSupplier
import com.jalletia.one.R
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.util.formatFloatTrimmed
import drawable.DrawableLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.EventChannel
import rx.LazyFactory
import ui.binding.BookingPaymentDetailsBinding
import view.ViewLookup
import kotlin.jvm.internal.FunctionAdapter

/**
 * Fragment whose view is built by hand-checked lookups rather than a generated inflate call, so a
 * missing child fails with a named resource id.
 */
class BookingPaymentDetailsFragment : HiltFragmentBaseS() {

    /**
     * Assigned only in onCreate when the argument is present; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingDetails: BookingDetailsResponse
    /**
     * Scoped to this fragment through the viewModels() delegate, so the instance is created on
     * first access and survives configuration changes with the fragment.
     */
    val viewModel: FacilityViewModel by viewModels()
    val lazyHolder: EventChannel = LazyFactory.create(ConstantResultSupplier(2))

    // View binding reference
    private var binding: BookingPaymentDetailsBinding? = null

    /**
     * Runs before onCreateView and onResume, so bookingDetails is normally ready by the time any
     * view is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extract bookingDetails from arguments
        @Suppress("DEPRECATION")
        val details = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // The typed overload exists only from API 33, which is why the SDK check picks between
            // the two calls.
            arguments?.getParcelable("ARG_DETAILS", BookingDetailsResponse::class.java)
        } else {
            // Older platforms use the untyped, deprecated overload; the @Suppress above covers
            // this branch.
            arguments?.getParcelable<BookingDetailsResponse>("ARG_DETAILS")
        }

        // Ensure bookingDetails was passed; otherwise, show error and exit
        if (details == null) {
        // Both calls go through getMainActivity(), so they are skipped when the host is not a
        // MainActivity, and the method returns with bookingDetails still unassigned.
        getMainActivity()?.showSnackbar(StringResIds.error_missing_payment_details, isError = true)
        getMainActivity()?.matchesFragment(null)
        return
        }

        // Only reached with a non-null value, so the lateinit field never holds null.
        bookingDetails = details
    }

    /**
     * The as? cast yields null for any other host, which is why every caller uses ?. on the
     * result.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Builds the view and the binding in one pass, and either returns the binding's root or
     * throws, never returning a partial view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.booking_payment_details_fragment, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var id = ViewIds.buttonView
        // Each lookup first stores its id in id and leaves the block with return@run on a miss, so
        // after the block id names exactly the first view that was not found. For example, if
        // textViewTax is absent, the earlier lookups succeed and the exception reports that id.
        run {
            // Lookups whose result is kept become binding fields; the rest are only checked for
            // presence.
            val buttonView = ViewLookup.findChildView<Button>(id, view) ?: return@run
            id = ViewIds.contentPlaceholder
            val shimmer = ViewLookup.findChildView<ShimmerFrameLayout>(id, view) ?: return@run
            id = ViewIds.flowDiscount
            if (ViewLookup.findChildView<Flow>(id, view) == null) return@run
            id = ViewIds.flowPayment
            if (ViewLookup.findChildView<Flow>(id, view) == null) return@run
            id = ViewIds.flowTax
            if (ViewLookup.findChildView<Flow>(id, view) == null) return@run
            id = ViewIds.flowTotalCharged
            if (ViewLookup.findChildView<Flow>(id, view) == null) return@run
            // The layout root must be a NestedScrollView; any other root type makes this cast
            // throw ClassCastException rather than the missing-view error.
            val rootView = view as NestedScrollView
            id = ViewIds.frameLayoutDivider1
            if (ViewLookup.findChildView<FrameLayout>(id, view) == null) return@run
            id = ViewIds.frameLayoutDivider2
            if (ViewLookup.findChildView<FrameLayout>(id, view) == null) return@run
            id = ViewIds.frameLayoutDivider4
            if (ViewLookup.findChildView<FrameLayout>(id, view) == null) return@run
            id = ViewIds.groupDiscount
            val discountGroup = ViewLookup.findChildView<Group>(id, view) ?: return@run
            id = ViewIds.itemContainer
            val itemContainer = ViewLookup.findChildView<ConstraintLayout>(id, view) ?: return@run
            id = ViewIds.separator03
            if (ViewLookup.findChildView<FrameLayout>(id, view) == null) return@run
            id = ViewIds.spaceBottom
            if (ViewLookup.findChildView<Space>(id, view) == null) return@run
            id = ViewIds.textViewDescription
            val description = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewDiscount
            val discount = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewDiscountApplied
            val discountApplied = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewDiscountCap
            val discountCap = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewDiscountLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewDuration
            val duration = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewDurationLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewMeetingsBooked
            val meetingsBooked = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewMeetingsBookedLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewPaymentDate
            val paymentDate = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewPaymentDateLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewPaymentDetails
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewPaymentMethod
            val paymentMethod = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewPaymentMethodLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewRates
            val rates = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewRatesLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewSubtotal
            val subtotal = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewSubtotalLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewTax
            val tax = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewTaxLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewTaxPercent
            val taxPercent = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewTitle
            val title = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewTotalAmount
            val totalAmount = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewTotalAmountLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewTotalCharged
            val totalCharged = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewTotalChargedComputation
            val totalChargedComputation = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewTotalChargedLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run
            id = ViewIds.textViewTotalDuration
            val totalDuration = ViewLookup.findChildView<TextView>(id, view) ?: return@run
            id = ViewIds.textViewTotalDurationLabel
            if (ViewLookup.findChildView<TextView>(id, view) == null) return@run

            // Assigned before the click listener and the return below, so the root returned is the
            // one the binding holds.
            this@BookingPaymentDetailsFragment.binding = BookingPaymentDetailsBinding(
                rootView, buttonView, shimmer, discountGroup, itemContainer, description,
                discount, discountApplied, discountCap, duration, meetingsBooked,
                paymentDate, paymentMethod, rates, subtotal, tax,
                taxPercent, title, totalAmount, totalCharged, totalChargedComputation,
                totalDuration
            )

            // The listener receives this fragment, so it can reach the fragment's state when the
            // button is tapped.
            buttonView.setOnClickListener(ReceiptDownloadClickListener(this@BookingPaymentDetailsFragment))
            // The non-local return leaves onCreateView here, so the throw below runs only when the
            // block exited early.
            return this@BookingPaymentDetailsFragment.binding!!.root
        }
        // getResourceName turns the stored id into its resource name, so the message names the
        // missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Filling happens here rather than in onCreateView, so each resume rewrites every field from
     * bookingDetails.
     */
    override fun onResume() {
        super.onResume()
        // The coroutine is tied to the view lifecycle and is cancelled when the view is destroyed,
        // so the delayed block does not outlive the view.
        viewLifecycleOwner.lifecycleScope.launch{
            // Keeps the shimmer placeholder on screen for half a second before the content
            // replaces it.
            delay(500)
            // A missing paymentDetails falls back to a default-constructed instance, so the reads
            // below do not need null checks on the container.
            val paymentDetails: PaymentDetails = bookingDetails.paymentDetails ?: PaymentDetails()
            // Still set at this point, because onDestroyView clears it only after the coroutine
            // scope is cancelled.
            val binding = this@BookingPaymentDetailsFragment.binding!!
            binding.title.text = bookingDetails.title

            // Dynamic View Visibility
            if (!bookingDetails.description.isNullOrBlank()) {
                // Blank text hides the view, so an empty description takes no space in the layout.
                binding.description.isVisible = true
                binding.description.text = bookingDetails.description
            } else {
                binding.description.isVisible = false
            }
            binding.paymentDate.text = bookingDetails.paymentRecord?.paymentDate
            binding.paymentMethod.text = bookingDetails.paymentRecord?.paymentMethod

            // Duration of a single booking
            val totalBookedHours: Float = paymentDetails.bookedHourPerBooking
            // toInt truncates toward zero, so 1.5 gives 1 whole hour.
            val totalHours: Int = totalBookedHours.toInt() // Integer part
            // With 1.5 this leaves 0.5.
            val partialHour: Float = totalBookedHours - totalHours // Decimal part
            // 0.5 becomes 30 minutes; any fraction of a minute is dropped by the truncation.
            val totalPartialHours: Int = (60F * partialHour).toInt()
            // Plural forms are chosen only for counts above 1, so 1 reads "hr" and 0 reads "min".
            // 1.5 therefore renders as "1 hr 30 mins", and 2.0 as "2 hrs 0 min".
            val hrs = if (totalHours > 1) "hrs" else "hr"
            val mins = if (totalPartialHours > 1) "mins" else "min"
            // When there is no whole hour, only minutes are shown, so 0.25 renders as "15 mins".
            val duration = if (totalHours > 0) "$totalHours $hrs $totalPartialHours $mins"
                    else "$totalPartialHours $mins"
            binding.duration.text = duration

            binding.meetingsBooked.text = paymentDetails.noOfBooking.toString()
            // formatFloatTrimmed shapes the float before it is placed into the format string.
            binding.totalDuration.text = getString(StringResIds.total_duration_hrs, paymentDetails.totalBookedHour.formatFloatTrimmed())
            binding.rates.text = getString(StringResIds.per_hour, paymentDetails.currencySymbol, paymentDetails.perHourRate)
            // Shows how the total is derived from total hours and the hourly rate, next to the
            // charged amount on the following line.
            binding.totalChargedComputation.text = getString(StringResIds.total_charged_value, paymentDetails.totalBookedHour.formatFloatTrimmed(), paymentDetails.currencySymbol, paymentDetails.perHourRate)
            // Charged amount, subtotal, tax and total payable all use the same positive_currency
            // format with the currency symbol first.
            binding.totalCharged.text = getString(StringResIds.positive_currency, paymentDetails.currencySymbol, paymentDetails.totalCharged)
            binding.subtotal.text = getString(StringResIds.positive_currency, paymentDetails.currencySymbol, paymentDetails.subtotal)

            // The tax rate is trimmed the same way as the hours before it is inserted into the
            // percent format.
            binding.taxPercent.text =  getString(StringResIds.tax_percent, paymentDetails.taxRate.formatFloatTrimmed())
            binding.tax.text =  getString(StringResIds.positive_currency, paymentDetails.currencySymbol, paymentDetails.tax)
            binding.totalAmount.text =  getString(StringResIds.positive_currency, paymentDetails.currencySymbol, paymentDetails.totalPayable)

            // The whole discount group appears only when a discount amount exists; otherwise it is
            // hidden as one unit.
            if (paymentDetails.discount != null) {
                binding.discountGroup.isVisible = true
                // DOLLAR units format the rate as a currency amount. Any other unit goes to the
                // percent branch.
                if (paymentDetails.discountUnitObject == DiscountUnit.DOLLAR) {
                    binding.discountApplied.text = getString(StringResIds.discount_applied_dollar, paymentDetails.currencySymbol, paymentDetails.discountRate)
                    binding.discountCap.text = getString(StringResIds.discount_cap_dollar, paymentDetails.currencySymbol, paymentDetails.discountRate)
                } else {
                    // The percent string is formatted first and then nested into the
                    // applied-discount text.
                    binding.discountApplied.text = getString(StringResIds.discount_applied, getString(StringResIds.percent, paymentDetails.discountRate?.formatFloatTrimmed()))
                    // The percent form also shows the cap amount from discountRateCap in the
                    // booking currency.
                    binding.discountCap.text = getString(StringResIds.discount_cap_percent, paymentDetails.discountRate?.formatFloatTrimmed(), paymentDetails.currencySymbol, paymentDetails.discountRateCap?.formatFloatTrimmed())
                }
                // The discount amount uses the negative currency format, set after either unit
                // branch.
                binding.discount.text = getString(StringResIds.negative_currency, paymentDetails.currencySymbol, paymentDetails.discount)
            } else {
                binding.discountGroup.isVisible = false
            }

            // Done last, so the content appears only after every field above has been written.
            binding.shimmer.isVisible = false
            binding.itemContainer.isVisible = true
        }
    }

    /**
     * The fragment can outlive its view, so the binding is released here along with the views it
     * holds.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null until onCreateView runs again.
        binding = null
    }

    /**
     * Every call goes through getMainActivity(), so nothing happens when the host is not a
     * MainActivity.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setSubtitle(null)
            setBusy(true)
            setTextAsync(null)
            // requireContext throws if the fragment is not attached; this context is used only to
            // load the chevron drawable.
            val context: Context = requireContext()
            setDrawableAsync(DrawableLoader.load(context, R.drawable.ic_topbar_system_chevron_left))
            // Inside apply, this is the activity, so the listener is built from the MainActivity
            // and the value 3.
            observeListener(BackNavigationListener(this, 3))
            setTextVisible(false)
            setDrawable(null)
            setRightText(null)
        }
    }

    /**
     * Adapts a handler to LiveData's Observer and exposes it as the function delegate, so two
     * wrappers around the same handler compare equal.
     */
    private class ObserverWrapper(private val function: CommunityEventResultHandler) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equality requires the other object to be both an Observer and a FunctionAdapter with an
         * equal delegate.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    this.functionDelegate == other.functionDelegate
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Hashes the same delegate that equals compares, keeping the two consistent.
         */
        override fun hashCode(): Int {
            return this.functionDelegate.hashCode()
        }
    }

}
