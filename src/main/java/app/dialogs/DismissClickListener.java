/*
 * Dismisses the BookingCreditsFragment passed at construction when the view it listens on is
 * clicked; which view was clicked is ignored.
 */
package app.dialogs;

import android.view.View;

public final class DismissClickListener
implements View.OnClickListener {
    public final BookingCreditsFragment fragment;

    public DismissClickListener(BookingCreditsFragment bookingCreditsFragment) {
        this.fragment = bookingCreditsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
