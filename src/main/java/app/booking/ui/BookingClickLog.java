/*
 * Lazy log message for a booking item click, built from the position and the details object's
 * toString only when invoke runs.
 */
package app.booking.ui;

import com.jalletia.one.facility.model.BookingDetailsResponse;

import kotlin.jvm.functions.Function0;

public final class BookingClickLog implements Function0 {

  public final int position;

  public final BookingDetailsResponse details;

  public BookingClickLog(final int position1, final BookingDetailsResponse details1) {
    position = position1;
    details = details1;
  }

  @Override
  public Object invoke() {
    // A null details value prints as "null".
    return "onItemClicked: (" + this.position + ") " + this.details;
  }
}
