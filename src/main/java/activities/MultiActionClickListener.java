/*
 * Click listener that dispatches on a kind fixed at construction and casts arg to match. It opens
 * a login dialog, flips a LayoutBinding so that the second view and toggle show, asks an
 * ObtaVoFragment to open its account switcher, or launches the barcode scanner from a
 * BookingListFragment3's result launcher. If arg has the wrong type for its kind, the cast throws
 * ClassCastException only when the view is clicked.
 */
package activities;

import android.view.View;

import app.accountsetup.ObtaVoFragment;
import binding.LayoutBinding;
import app.booking.ui.BookingListFragment3;
import app.dialogs.LoginDialogFragment;
import app.di.ColorRes;
import res.StringResIds;

import com.jalletia.one.viewxt.BarcodeScannerActivity;
import com.jalletia.one.viewxt.ResultLaunchersKt;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object arg;

    public MultiActionClickListener(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // kind selects arg's type: 0 is ActivitiesFragment, 1 is LayoutBinding, 2 is
        // ObtaVoFragment, and anything else is BookingListFragment3.
        switch (this.kind) {
            case 0: {
                ActivitiesFragment activitiesFragment = (ActivitiesFragment) this.arg;
                // The dialog's canonical class name is its tag in the child fragment manager.
                new LoginDialogFragment().show(activitiesFragment.getChildFragmentManager(), LoginDialogFragment.class.getCanonicalName());
                return;
            }
            case 1: {
                LayoutBinding layoutBinding = (LayoutBinding) this.arg;
                // The opposite of ClickShowDialogListener's non-zero branch: the second view and
                // toggle become visible and the first pair is removed from layout.
                layoutBinding.secondView.setVisibility(View.VISIBLE);
                layoutBinding.firstView.setVisibility(View.GONE);
                layoutBinding.secondToggle.setVisibility(View.VISIBLE);
                layoutBinding.firstToggle.setVisibility(View.GONE);
                return;
            }
            case 2:
                ((ObtaVoFragment) this.arg).openAccountSwitcher();
                return;
            default: {
                BookingListFragment3 bookingListFragment3 = (BookingListFragment3) this.arg;
                // The scanner options take the check-in header string and three window colours
                // resolved through requireContext, which throws if the fragment is not attached.
                // The remaining colour slots are fixed blue and white.
                ResultLaunchersKt.launchBarcodeScanner(bookingListFragment3.getResultLauncher(),
                        new BarcodeScannerActivity.Options(0, null, bookingListFragment3.getString(StringResIds.booking_check_in_header),
                        bookingListFragment3.requireContext().getColor(ColorRes.h1_external_window_color_on_title),
                        bookingListFragment3.requireContext().getColor(ColorRes.h1_external_window_title),
                        bookingListFragment3.requireContext().getColor(ColorRes.h1_external_window_color_on_title), false, android.graphics.Color.BLUE, android.graphics.Color.WHITE,
                        false, android.graphics.Color.BLUE, android.graphics.Color.WHITE, false, android.graphics.Color.BLUE, android.graphics.Color.WHITE));
                return;
            }
        }
    }
}
