/*
 * Binds a list of EventTimeslotInfo records into RecyclerView rows, using one of two layouts: an
 * enrolled confirmation card, or a sign-up slot card with day, month, times, status labels, a
 * cancel button and an attend checkbox. onCreateViewHolder inflates the layout chosen by
 * enrolledMode, looks up each child view by id, fails through missingView when one is absent, and
 * wraps the views in a Sealable case. onBindViewHolder branches on that case and fills the views
 * from the item at the position, parsing its date and time strings with DateUtils and showing
 * times in 24-hour form. Each item is paired with a selection flag that lives as long as the
 * adapter.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.security.crypto.DateUtils
import app.ble.ui.StringUtils
import binding.CommunityEventEnrolledItemBinding
import binding.CommunityEventSlotItemBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.divider.MaterialDivider
import com.jalletia.one.community.model.EventTimeslotInfo
import app.session.MutablePair
import app.session.TextUtils2
import java.util.Locale
import view.ViewLookup

class EventTimeslotAdapter(
    items: List<EventTimeslotInfo>
) : RecyclerView.Adapter<EventTimeslotAdapter.EventViewHolder>() {

    /**
     * Pairs every info with a selection flag that starts as true; the Signup binding copies this
     * flag into checkBoxAttend, and destructuring at bind time reads both halves.
     */
    private val items = items.map { info -> MutablePair(info, true) }

    /**
     * Read only by the Confirmation binding: true hides imageViewEvent, while false shows it and
     * attaches a click listener.
     */
    private val buttonsHidden: Boolean = true

    /**
     * Picks the layout in onCreateViewHolder for every row, whatever the viewType: true builds
     * Confirmation holders from the enrolled layout, and false builds Signup holders from the slot
     * layout.
     */
    private val enrolledMode: Boolean = true

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // Destructures the pair into the event info and its selection flag; position must lie
        // within items.size.
        val (eventItem, selected) = items[position]

        val context = holder.itemView.context
        // The holder's Sealable case decides which set of views is filled; the when covers both
        // cases of the sealed interface, so it needs no fallback.
        when (holder.binding) {
            is Sealable.Signup -> holder.binding.binding.apply {
                // The session date and start time are joined into one string, for example the date
                // followed by ", 02:30 PM", so that a single pattern parses both; the end time is
                // joined the same way, which gives two moments on the same day.
                val startDateTime = DateUtils.parseDate(
                    StringUtils.concat(
                        eventItem.sessionDate,
                        ", ",
                        eventItem.startTime
                    ), format = "dd MMM yyyy, hh:mm a"
                )
                val endDateTime = DateUtils.parseDate(
                    eventItem.sessionDate + ", " + eventItem.endTime,
                    "dd MMM yyyy, hh:mm a"
                )

                // Day and month-year both come from the start moment only and are formatted in the
                // device locale.
                textViewDay.text = DateUtils.formatDate(
                    "dd",
                    startDateTime,
                    Locale.getDefault()
                )

                textViewMonthYear.text = DateUtils.formatDate(
                    "MMM yyyy",
                    date = startDateTime,
                    locale = Locale.getDefault()
                )

                // Times are reformatted to 24-hour HH:mm, so a start of 02:30 PM and an end of
                // 04:00 PM fill the range string as 14:30 and 16:00.
                textViewTimeslot.text = context.getString(
                    StringResIds.range_dash_string,
                    DateUtils.formatDate("HH:mm", startDateTime, Locale.getDefault()),
                    DateUtils.formatDate("HH:mm", endDateTime, Locale.getDefault())
                )

                textViewEventName.text = TextUtils2.orDash(eventItem.sessionName)
                textViewVenue.text = TextUtils2.orDash(eventItem.location)

                // A null status flag counts as false, so an item with no attended value shows no
                // attended label.
                val attended = eventItem.attended ?: false
                textViewAttended.visibility = if (attended) View.VISIBLE else View.GONE

                val fullyBooked = eventItem.fullyBooked ?: false
                // The fully-booked label appears only when the item is not attended, so at most
                // one of the two status labels is visible.
                textViewFullyBooked.visibility = if (fullyBooked && attended.not()) View.VISIBLE else View.GONE

                // The bias is rebuilt on every bind because a recycled row keeps the bias of its
                // previous item. clone copies the current constraints, so applyTo changes only the
                // venue's bias. When a status label shows, 0.5 centres the venue in its
                // constrained space; otherwise 1 pushes it to the end.
                ConstraintSet().apply {
                    val constraintLayout = textViewVenue.parent as ConstraintLayout
                    clone(constraintLayout)

                    val bias = if (attended || fullyBooked) 0.5f else 1f
                    getConstraint(textViewVenue.id).layout.verticalBias = bias
                    applyTo(constraintLayout)
                }

                // Registered items never show the checkbox, and they show the cancel button only
                // until attended. Unregistered items never show cancel, and they offer the
                // checkbox only when the slot is not fully booked. Every branch sets visibility
                // explicitly because a recycled row may carry the other branch's state.
                val registered = eventItem.registered ?: false
                if (registered) {
                    if (attended) {
                        buttonCancel.visibility = View.GONE
                    } else {
                        buttonCancel.visibility = View.VISIBLE
                        buttonCancel.setOnClickListener {
                        }
                    }
                    checkBoxAttend.visibility = View.GONE
                } else {
                    if (fullyBooked) {
                        checkBoxAttend.visibility = View.GONE
                    } else {
                        checkBoxAttend.visibility = View.VISIBLE
                        // The listener is attached before isChecked is set, so a change of checked
                        // state made by this bind reaches that listener.
                        checkBoxAttend.setOnCheckedChangeListener { _, _ ->
                        }
                        checkBoxAttend.isChecked = selected
                        cardViewItem.setOnClickListener {
                        }
                    }
                    buttonCancel.visibility = View.GONE
                }
            }

            is Sealable.Confirmation -> holder.binding.binding.apply {
                // The confirmation card shows the session date string as stored, without parsing
                // it. The start and end times are each parsed on their own with the 12-hour
                // pattern and shown as HH:mm.
                textViewEventName.text = TextUtils2.orDash(eventItem.sessionName)
                textViewVenue.text = context.getString(StringResIds.location_value, TextUtils2.orDash(eventItem.location))
                textViewDate.text = context.getString(StringResIds.date_value, TextUtils2.orDash(eventItem.sessionDate))
                textViewTimeslot.text = context.getString(
                    StringResIds.timeslot_value,
                    DateUtils.formatDate(
                        "HH:mm",
                        DateUtils.parseDate(eventItem.startTime, "hh:mm a"),
                        Locale.getDefault()
                    ),
                    DateUtils.formatDate(
                        "HH:mm",
                        DateUtils.parseDate(eventItem.endTime, "hh:mm a"),
                        Locale.getDefault()
                    )
                )
                if (buttonsHidden) {
                    imageViewEvent.visibility = View.GONE
                } else {
                    imageViewEvent.visibility = View.VISIBLE
                    imageViewEvent.setOnClickListener {
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        // Because the layout depends on enrolledMode rather than viewType, all rows of one adapter
        // share one layout.
        val binding: Sealable<*> = if (enrolledMode) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.community_event_enrolled_item, parent, false)
            // border and cardViewItem are looked up only so that the layout must contain them; the
            // results are dropped.
            ViewLookup.findChildViewById<View>(ViewIds.border, view)
                ?: missingView(view, ViewIds.border)
            ViewLookup.findChildViewById<CardView>(ViewIds.cardViewItem, view)
                ?: missingView(view, ViewIds.cardViewItem)
            val imageViewEvent = ViewLookup.findChildViewById<ImageView>(ViewIds.imageViewEvent, view)
                ?: missingView(view, ViewIds.imageViewEvent)
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val rootLayout = view as ConstraintLayout
            val textViewDate = ViewLookup.findChildViewById<TextView>(ViewIds.textViewDate, view)
                ?: missingView(view, ViewIds.textViewDate)
            val textViewEventName = ViewLookup.findChildViewById<TextView>(ViewIds.textViewEventName, view)
                ?: missingView(view, ViewIds.textViewEventName)
            val textViewTimeslot = ViewLookup.findChildViewById<TextView>(ViewIds.textViewTimeslot, view)
                ?: missingView(view, ViewIds.textViewTimeslot)
            val textViewVenue = ViewLookup.findChildViewById<TextView>(ViewIds.textViewVenue, view)
                ?: missingView(view, ViewIds.textViewVenue)
            Sealable.Confirmation(
                CommunityEventEnrolledItemBinding(
                    rootLayout,
                    imageViewEvent,
                    textViewDate,
                    textViewEventName,
                    textViewTimeslot,
                    textViewVenue
                )
            )
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.community_event_slot_item, parent, false)
            // The barriers, border and divider only have to exist; the binding keeps just the
            // views that the Signup branch reads or writes.
            ViewLookup.findChildViewById<Barrier>(ViewIds.barrierStatus, view)
                ?: missingView(view, ViewIds.barrierStatus)
            ViewLookup.findChildViewById<Barrier>(ViewIds.barrierTexts, view)
                ?: missingView(view, ViewIds.barrierTexts)
            ViewLookup.findChildViewById<View>(ViewIds.border, view)
                ?: missingView(view, ViewIds.border)
            val buttonCancel = ViewLookup.findChildViewById<MaterialButton>(ViewIds.buttonCancel, view)
                ?: missingView(view, ViewIds.buttonCancel)
            val cardViewItem = ViewLookup.findChildViewById<CardView>(ViewIds.cardViewItem, view)
                ?: missingView(view, ViewIds.cardViewItem)
            val checkBoxAttend = ViewLookup.findChildViewById<MaterialCheckBox>(ViewIds.checkBoxAttend, view)
                ?: missingView(view, ViewIds.checkBoxAttend)
            ViewLookup.findChildViewById<MaterialDivider>(ViewIds.divider, view)
                ?: missingView(view, ViewIds.divider)
            val rootLayout = view as ConstraintLayout
            val textViewAttended = ViewLookup.findChildViewById<TextView>(ViewIds.textViewAttended, view)
                ?: missingView(view, ViewIds.textViewAttended)
            val textViewDay = ViewLookup.findChildViewById<TextView>(ViewIds.textViewDay, view)
                ?: missingView(view, ViewIds.textViewDay)
            val textViewEventName = ViewLookup.findChildViewById<TextView>(ViewIds.textViewEventName, view)
                ?: missingView(view, ViewIds.textViewEventName)
            val textViewFullyBooked = ViewLookup.findChildViewById<TextView>(ViewIds.textViewFullyBooked, view)
                ?: missingView(view, ViewIds.textViewFullyBooked)
            val textViewMonthYear = ViewLookup.findChildViewById<TextView>(ViewIds.textViewMonthYear, view)
                ?: missingView(view, ViewIds.textViewMonthYear)
            val textViewTimeslot = ViewLookup.findChildViewById<TextView>(ViewIds.textViewTimeslot, view)
                ?: missingView(view, ViewIds.textViewTimeslot)
            val textViewVenue = ViewLookup.findChildViewById<TextView>(ViewIds.textViewVenue, view)
                ?: missingView(view, ViewIds.textViewVenue)
            Sealable.Signup(
                CommunityEventSlotItemBinding(
                    rootLayout,
                    buttonCancel,
                    cardViewItem,
                    checkBoxAttend,
                    textViewAttended,
                    textViewDay,
                    textViewEventName,
                    textViewFullyBooked,
                    textViewMonthYear,
                    textViewTimeslot,
                    textViewVenue
                )
            )
        }
        // The holder takes its item view from the root of the binding it is given; see
        // EventViewHolder.
        return EventViewHolder(binding)
    }

    // Every child view of the item layouts is required; a missing one aborts the inflation.
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * As an inner class, each holder keeps a reference to its adapter. The root passed to
     * ViewHolder comes from whichever binding the Sealable case carries.
     */
    inner class EventViewHolder(
        val binding: Sealable<*>
    ) : RecyclerView.ViewHolder(
        when (binding) {
            is Sealable.Confirmation -> binding.binding.root
            is Sealable.Signup -> binding.binding.root
        }
    )

    /**
     * Tags a binding with the layout it came from, so that onBindViewHolder can smart-cast
     * holder.binding to the right binding type; T records that type.
     */
    sealed interface Sealable<T> {

        data class Confirmation(
            val binding: CommunityEventEnrolledItemBinding
        ) : Sealable<CommunityEventEnrolledItemBinding>

        data class Signup(
            val binding: CommunityEventSlotItemBinding
        ) : Sealable<CommunityEventSlotItemBinding>
    }
}
