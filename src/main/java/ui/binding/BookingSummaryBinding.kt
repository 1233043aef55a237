/*
 * Holds the views of the booking summary page, from the confirm button and the terms checkbox to
 * the text views for dates, rates, discount, tax and totals. contentView and errorView are not
 * stored as fields: each is looked up from root by id every time it is read.
 */
package ui.binding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import app.di.ViewIds

/**
 * The views of BookingSummaryFragment that it looks up when it inflates its layout.
 */
class BookingSummaryBinding(
    val root: NestedScrollView,
    val buttonConfirm: Button,
    val buttonRemainingCredits: Button,
    val checkBoxTnc: CheckBox,
    val groupCredits: Group,
    val groupDiscount: Group,
    val groupPayment: Group,
    val textViewCredits: TextView,
    val textViewDate: TextView,
    val textViewDescription: TextView,
    val textViewDiscount: TextView,
    val textViewDiscountApplied: TextView,
    val textViewDiscountCap: TextView,
    val textViewDuration: TextView,
    val textViewFacility: TextView,
    val textViewMeetingsBooked: TextView,
    val textViewRates: TextView,
    val textViewRecurrenceFreq: TextView,
    val textViewSubtotal: TextView,
    val textViewTax: TextView,
    val textViewTaxPercent: TextView,
    val textViewTimeSlot: TextView,
    val textViewTitle: TextView,
    val textViewTnc: TextView,
    val textViewTotalAmount: TextView,
    val textViewTotalCharged: TextView,
    val textViewTotalChargedComputation: TextView,
    val textViewTotalDuration: TextView
) {
    /** The page's content (itemContainer) and the error text shown in its place (SummaryErrorAction). */
    val contentView: View get() = root.findViewById(ViewIds.itemContainer)
    /**
     * Like contentView, this searches root's view tree again on each read, so it finds whatever
     * view has that id at the moment of the call, not at construction.
     */
    val errorView: View get() = root.findViewById(ViewIds.errorView)
}
