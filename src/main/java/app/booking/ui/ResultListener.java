/*
 * Callback interface with one method that is handed a BookingListFragment3 instance.
 */
package app.booking.ui;

public interface ResultListener {

  public abstract void onResult(final BookingListFragment3 fragment);
}
