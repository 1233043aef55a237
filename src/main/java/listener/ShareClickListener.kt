package listener

import com.jalletia.one.facility.model.BookingDetailsResponse

/** Told when the share button of a booking row is tapped, with the row's booking. */
interface ShareClickListener {
    fun onShareClick(item: BookingDetailsResponse)
}
