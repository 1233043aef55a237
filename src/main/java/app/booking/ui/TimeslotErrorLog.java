/*
 * Lazy log supplier returning a fixed message that timeslots could not be selected.
 */
package app.booking.ui;

import kotlin.jvm.functions.Function0;

public final class TimeslotErrorLog implements Function0 {

  public TimeslotErrorLog() {

  }

  @Override
  public Object invoke() {
    return "Unable to select timeslots.";
  }
}
