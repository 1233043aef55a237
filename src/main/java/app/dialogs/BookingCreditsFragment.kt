/*
 * Shows a bottom sheet listing the user's remaining booking credits, with one list row for each
 * entry of the credits' quotaLimits. onCreate reads the credits from the arguments before any view
 * exists. onCreateView inflates the layout and builds the binding, and onViewCreated wires the
 * close button and the list from both. The public binding is also read by
 * BookingCreditsSheetListener, which onCreateDialog attaches and which stretches the sheet to the
 * screen height when the dialog appears, so onCreateView must already have run.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragments.MessageSupplier
import app.ui.list.BookingCreditAdapter
import app.util.getParcelableCompat
import com.google.android.material.button.MaterialButton
import com.jalletia.one.facility.model.RemainingBookingCredits
import rx.EventChannel
import rx.LazyFactory
import ui.binding.BookingCreditsBinding
import view.ViewFinder

/**
 * Bottom sheet dialog showing the user's remaining booking credits.
 */
class BookingCreditsFragment : HiltBottomSheetAlpha() {
    /**
     * Set in onCreate and read in onViewCreated, so it is initialised before the list adapter
     * needs it.
     */
    lateinit var credits: RemainingBookingCredits
    var binding: BookingCreditsBinding? = null
    private val dataLazy: EventChannel = LazyFactory.create(BookingCreditsLambda())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to RemainingBookingCredits.NOT_AVAILABLE when there are no arguments or no
        // parcelable under ARG_CREDITS, so credits is never left uninitialised.
        credits = arguments?.getParcelableCompat(
            ARG_CREDITS,
            RemainingBookingCredits::class.java
        ) ?: RemainingBookingCredits.NOT_AVAILABLE

        dataLazy.subscribe(MessageSupplier(this, 3))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply { setOnShowListener(BookingCreditsSheetListener(this@BookingCreditsFragment)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            app.R.layout.booking_credits_fragment,
            container,
            false
        )
        // Bind the required child views; the id of the first missing one is reported
        var id = app.R.id.buttonClose
        val buttonClose = ViewFinder.findChildView(id, view) as MaterialButton?
        if (buttonClose != null) {
            id = app.R.id.fragmentContent
            val fragmentContent = ViewFinder.findChildView(id, view) as ConstraintLayout?
            if (fragmentContent != null) {
                id = app.R.id.recyclerViewCredits
                val recyclerViewCredits = ViewFinder.findChildView(id, view) as RecyclerView?
                if (recyclerViewCredits != null) {
                    id = app.R.id.textViewHeader
                    if ((ViewFinder.findChildView(id, view) as TextView?) != null) {
                        id = app.R.id.textViewInfo
                        if ((ViewFinder.findChildView(id, view) as TextView?) != null) {
                            // Only four views are kept; textViewHeader and textViewInfo must exist
                            // but are not stored. The cast throws ClassCastException if the layout
                            // root is not a CoordinatorLayout.
                            binding = BookingCreditsBinding(
                                view as CoordinatorLayout,
                                buttonClose,
                                fragmentContent,
                                recyclerViewCredits
                            )
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // getResourceName yields the full name, such as package:id/recyclerViewCredits when the
        // list is the first absent view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            buttonClose.setOnClickListener { dismiss() }

            recyclerViewCredits.run {
                layoutManager = LinearLayoutManager(context)
                adapter = BookingCreditAdapter(credits.quotaLimits)
                // With nested scrolling off, the list does not pass its scrolls to the enclosing
                // CoordinatorLayout, so scrolling the rows does not move the sheet.
                ViewCompat.setNestedScrollingEnabled(this, false)
            }
        }
    }

    companion object {
        private const val ARG_CREDITS = "ARG_CREDITS"
    }
}
