package booking

import androidx.fragment.app.Fragment
import com.jalletia.one.facility.model.BookingDetailsResponse
import listener.ShareClickListener
import listeners.ItemClickListener

/**
 * A bookings list screen that handles both a row tap and a row's share button
 * (adapter.BookingDetailsAdapter takes it as both listeners).
 */
abstract class BookingListItemFragment : Fragment(), ItemClickListener<BookingDetailsResponse>, ShareClickListener
