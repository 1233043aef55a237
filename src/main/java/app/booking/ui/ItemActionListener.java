/*
 * Single-method callback that receives the BookingDetailsFragment it acts on.
 */
package app.booking.ui;

public interface ItemActionListener {
    void onAction(BookingDetailsFragment fragment);
}
