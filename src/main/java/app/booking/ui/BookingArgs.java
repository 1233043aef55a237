/*
 * Reads the booking details stored under "ARG_DETAILS" in an arguments bundle; a missing entry
 * yields null.
 */
package app.booking.ui;

import android.os.Bundle;

import com.jalletia.one.facility.model.BookingDetailsResponse;

public final class BookingArgs {

  public static Object getBookingDetails(final Bundle arguments) {
    return arguments.getParcelable("ARG_DETAILS",
      BookingDetailsResponse.class);
  }
}
