/*
 * Click listener that ignores the clicked view and asks its BookingDetailsFragment to run
 * observeQrCode.
 */
package app.booking.ui;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final BookingDetailsFragment owner;
    public ClickForwarder(BookingDetailsFragment owner) { this.owner = owner; }
    @Override
    public final void onClick(View v) { owner.observeQrCode(); }
}
