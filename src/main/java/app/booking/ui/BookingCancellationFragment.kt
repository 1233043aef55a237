/*
 * Shows a confirmation screen for cancelling one booking, one series, or selected instances of a
 * series. onCreate reads the booking, the instance list and the cancel-all flag from the
 * arguments, then derives the recurrence type and the header text from them. onCreateView inflates
 * the layout, checks that every required child exists, keeps five of them in a binding, and
 * attaches the cancel-button and reason-field listeners. onResume turns the stored fields into
 * date and time rows for the list and sets the button's starting enabled state. onCreate must run
 * before onConfigureTitleBar and onResume, because both read the lateinit recurrenceType.
 */
package app.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.DebugMessageSupplier as AccountDebugMessageSupplier
import app.login.TextChangeHandler
import app.session.TextUtils2
import app.shared2.SpacingItemDecoration
import app.ui.list.CancellationAdapter
import app.ui3.DispatchAction
import app.ui3.LogMessageSupplier2
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import app.view.bridge.addTextChangeListener
import app.di.DimenRes
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import view.ViewLookup
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.DebugMessageSupplier
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.MultiMessageSupplier2
import com.jalletia.one.view.activity.OnStartLogSupplier
import com.jalletia.one.view.activity.StatusMessageSupplier
import drawable.DrawableLoader
import kotlin.LazyThreadSafetyMode
import rx.EventChannel
import rx.LazyFactory
import ui.binding.FragmentBookingCancellationBinding
import androidx.lifecycle.viewmodel.CreationExtras

class BookingCancellationFragment : HiltFragment() {
    /**
     * Assigned only when onCreateView finds every required child view; onResume dereferences it
     * with !!, so a failed or skipped onCreateView makes onResume throw.
     */
    var binding: FragmentBookingCancellationBinding? = null
    /**
     * Gets five subscriptions during onCreate, placed between the argument reads.
     */
    val callbacks: EventChannel = LazyFactory.create(OnStartLogSupplier(2))
    /**
     * Read from ARG_BOOKING in onCreate; stays null when there are no arguments, and every date or
     * time shown is then whatever orDash returns for null.
     */
    var booking: BookingDetailsResponse? = null
    /**
     * Assigned as the last value computed in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var header: String
    /**
     * Falls back to ONE_TIME when the booking or its type is null, so a missing booking is treated
     * as a single booking.
     */
    lateinit var recurrenceType: RecurrenceType
    /**
     * Only used for a recurring booking without cancelAll; if it is null, the list is left empty.
     */
    var instances: List<BookingInstanceDetails>? = null
    /**
     * False when arguments are missing, and also when ARG_CANCEL_ALL is absent, since
     * Bundle.getBoolean defaults to false.
     */
    var cancelAll = false

    /** Passes each LiveData value to a plain function. */
    class LiveDataObserverAdapter<T>(private val function: (T) -> Any?) : Observer<T> {
        /**
         * Whatever the function returns is dropped; only its side effects count.
         */
        override fun onChanged(value: T) {
            function(value)
        }
    }

    // The fragment itself owns the view model store
    private val storeOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }

    /**
     * Created on first access from three lambdas: store, factory and creation extras. storeOwner
     * is the fragment, so all three come from the fragment's own defaults, and the ?: and Empty
     * branches are fallbacks for an owner without a default factory.
     */
    val viewModel: FacilityViewModel by ViewModelLazy(
        FacilityViewModel::class,
        { this.storeOwner.viewModelStore },
        {
            (this.storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: this.defaultViewModelProviderFactory
        },
        {
            val owner = this.storeOwner
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    )

    override fun onConfigureTitleBar() {
        // Nothing is configured when the host is not a MainActivity.
        val mainActivity = this.getMainActivity()
        if (mainActivity != null) {
            mainActivity.updateState()
            
            // ONE_TIME gives the one-time subtitle; every other type, including RECURRING, gives
            // the recurring one.
            val subtitleId = if (this.recurrenceType == RecurrenceType.ONE_TIME) {
                StringResIds.one_time_booking
            } else {
                StringResIds.recurring_bookings
            }
            mainActivity.setSubtitle(mainActivity.getString(subtitleId))
            
            BaseActivity.setDrawableAsync(mainActivity, DrawableLoader.load(this.requireContext(), DrawableRes.ic_topbar_system_chevron_left))
            BaseActivity.setTextAsync(mainActivity, null)
            mainActivity.setLeftButtonClickListener { DispatchAction(mainActivity, 5).invoke() }
            // The right side gets no drawable and no text, so the left chevron is the only action.
            BaseActivity.setDrawable(mainActivity, null)
            BaseActivity.setRightText(mainActivity, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val args = this.getArguments()
        this.booking = if (args != null) {
            args.getParcelableCompat("ARG_BOOKING", BookingDetailsResponse::class.java)
        } else {
            null
        }
        
        this.callbacks.subscribe(MultiMessageSupplier2(this, 3))
        
        // Must follow the booking read above, or the fallback would always apply.
        this.recurrenceType = this.booking?.recurrenceType ?: RecurrenceType.ONE_TIME
        
        this.callbacks.subscribe(LogMessageSupplier2(this, 5))
        
        val argsForInstances = this.getArguments()
        this.instances = if (argsForInstances != null) {
            argsForInstances.getParcelableListCompat("ARG_INSTANCES", BookingInstanceDetails::class.java)
        } else {
            null
        }
        
        this.callbacks.subscribe(DebugMessageSupplier(this, 7))
        
        val argsForCancelAll = this.getArguments()
        // Each argument read checks for null arguments separately, so a fragment created without
        // arguments still gets defaults for every field.
        this.cancelAll = if (argsForCancelAll != null) argsForCancelAll.getBoolean("ARG_CANCEL_ALL") else false
        
        this.callbacks.subscribe(AccountDebugMessageSupplier(this, 2))
        
        // RECURRING with cancelAll gives cancel_all_bookings, RECURRING alone gives
        // cancel_bookings, and every other type gives cancel_this_booking.
        val textId = if (this.recurrenceType == RecurrenceType.RECURRING && this.cancelAll) {
            StringResIds.cancel_all_bookings
        } else if (this.recurrenceType == RecurrenceType.RECURRING && !this.cancelAll) {
            StringResIds.cancel_bookings
        } else {
            StringResIds.cancel_this_booking
        }
        this.header = this.getString(textId)
        
        this.callbacks.subscribe(StatusMessageSupplier(this, 3))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        val view = inflater.inflate(LayoutIds.booking_cancellation_fragment, container, false)
        // Tracks the id of the child being looked up, so a missing one can be reported
        var missingId = ViewIds.buttonCancel
        // Each nested level checks one child after setting missingId, so on failure missingId
        // names the first child that was not found.
        val buttonCancel = ViewLookup.findChildView(missingId, view) as MaterialButton?
        if (buttonCancel != null) {
            // Throws ClassCastException if the layout root is not a NestedScrollView.
            val root = view as NestedScrollView
            missingId = ViewIds.itemContainer
            // The container, separator, space and input layout are only checked to exist; they are
            // not kept in the binding.
            if ((ViewLookup.findChildView(missingId, view) as ConstraintLayout?) != null) {
                missingId = ViewIds.recyclerViewBookings
                val recyclerView = ViewLookup.findChildView(missingId, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = ViewIds.separator
                    if ((ViewLookup.findChildView(missingId, view) as FrameLayout?) != null) {
                        missingId = ViewIds.space
                        if ((ViewLookup.findChildView(missingId, view) as Space?) != null) {
                            missingId = ViewIds.textInputEditReason
                            val etReason = ViewLookup.findChildView(missingId, view) as TextInputEditText?
                            if (etReason != null) {
                                missingId = ViewIds.textInputLayoutReason
                                if ((ViewLookup.findChildView(missingId, view) as TextInputLayout?) != null) {
                                    missingId = ViewIds.textViewHeader
                                    val tvHeader = ViewLookup.findChildView(missingId, view) as TextView?
                                    if (tvHeader != null) {
                                        this.binding = FragmentBookingCancellationBinding(
                                            root,
                                            buttonCancel,
                                            recyclerView,
                                            etReason,
                                            tvHeader
                                        )
                                        
                                        // A span count of 1 makes a single-column list.
                                        recyclerView.setLayoutManager(GridLayoutManager(this.getMainActivity(), 1))
                                        
                                        // The spacing resource is converted to whole pixels before
                                        // it is given to the decoration.
                                        val dimen = recyclerView.getResources().getDimensionPixelSize(DimenRes.spacing_16dp)
                                        recyclerView.addItemDecoration(SpacingItemDecoration(1, dimen, false))
                                        
                                        this.binding!!.buttonCancel.setOnClickListener(CancelBookingClickListener(this))
                                        // The handler receives the binding; the button's starting
                                        // state is set separately in onResume.
                                        etReason.addTextChangeListener(TextChangeHandler(this.binding!!, 1))
                                        
                                        return this.binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if textInputEditReason is missing, missingId still holds that id, and the
        // message shows its full resource name.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        
        val binding = this.binding!!
        
        val tvHeader = binding.textViewHeader
        val etReason = binding.textInputEditReason
        
        // Reapplied on every resume, so the header always matches the value computed in onCreate.
        tvHeader.setText(this.header)
        
        // One-time booking: a single row holding the start date and range_dash_string filled with
        // start and end time, each replaced by orDash when null.
        val rows = if (this.recurrenceType == RecurrenceType.ONE_TIME) {
            val rangeDash = StringResIds.range_dash_string
            val startDateVal = TextUtils2.orDash(this.booking?.startDate)
            val startTimeVal = TextUtils2.orDash(this.booking?.startTime)
            val endTimeVal = TextUtils2.orDash(this.booking?.endTime)
            
            listOf(Pair(startDateVal, this.getString(rangeDash, startTimeVal, endTimeVal)))
        } else if (this.cancelAll) {
            val rangeDash = StringResIds.range_dash_string
            
            val startDateVal = TextUtils2.orDash(this.booking?.startDate)
            val endDateVal = TextUtils2.orDash(this.booking?.endDate)
            val dateRange = this.getString(rangeDash, startDateVal, endDateVal)
            
            val startTimeVal = TextUtils2.orDash(this.booking?.startTime)
            val endTimeVal = TextUtils2.orDash(this.booking?.endTime)
            val timeRange = this.getString(rangeDash, startTimeVal, endTimeVal)
            
            listOf(Pair(dateRange, timeRange))
        } else {
            // Recurring without cancelAll: one row per instance, in list order, built from its
            // bookedDate and its own start and end times.
            val listInstances = this.instances
            if (listInstances != null) {
                val list = ArrayList<Pair<String, String>>(listInstances.size)
                val iterator = listInstances.iterator()
                while (iterator.hasNext()) {
                    val instance = iterator.next()
                    val rangeDash = StringResIds.range_dash_string
                    val formattedDate = TextUtils2.orDash(instance.bookedDate)
                    val timeStr = this.getString(
                        rangeDash,
                        TextUtils2.orDash(instance.startTime),
                        TextUtils2.orDash(instance.endTime)
                    )
                    list.add(Pair(formattedDate, timeStr))
                }
                list
            } else {
                emptyList<Pair<String, String>>()
            }
        }
        
        // A new adapter is made on every resume, so the rows always reflect the current field
        // values.
        binding.recyclerViewBookings.setAdapter(CancellationAdapter(rows))
        
        val currentText = etReason.getText()
        // The initial state is computed here from the current text. Null text counts as empty;
        // whitespace does not.
        binding.buttonCancel.setEnabled(!(currentText?.toString()?.isEmpty() ?: true))
    }

    override fun getMainActivity(): MainActivity? {
        // Returns null while detached or when the host is a different activity; callers must
        // handle null.
        val activity = this.getActivity()
        return if (activity is MainActivity) {
            activity
        } else {
            null
        }
    }
}
