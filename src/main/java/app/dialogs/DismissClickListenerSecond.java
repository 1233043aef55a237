/*
 * Closes the BookingTypeFragment given to the constructor on any click, without looking at the
 * clicked view.
 */
package app.dialogs;

import android.view.View;

public final class DismissClickListenerSecond
implements View.OnClickListener {
    public final BookingTypeFragment fragment;

    public DismissClickListenerSecond(BookingTypeFragment bookingTypeFragment) {
        this.fragment = bookingTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
