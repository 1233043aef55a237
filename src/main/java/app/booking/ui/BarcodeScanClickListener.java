/*
 * Starts the barcode scanner through the fragment's invite launcher each time the bound view is
 * clicked.
 */
package app.booking.ui;

import android.graphics.Color;
import android.view.View;

import com.jalletia.one.viewxt.BarcodeScannerActivity;
import com.jalletia.one.viewxt.ResultLaunchersKt;

import app.di.ColorRes;
import res.StringResIds;

public final class BarcodeScanClickListener implements View.OnClickListener {

  public final BookingDetailsFragment fragment;

  public BarcodeScanClickListener(final BookingDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    // The options are built at click time because getString and requireContext need an attached
    // fragment, and requireContext throws if it is not attached. The title is the check-in header
    // string, three colours come from context resources, and the remaining arguments are fixed
    // values.
    ResultLaunchersKt.launchBarcodeScanner(fragment.getInviteLauncher(), new BarcodeScannerActivity.Options(0, null, fragment.getString(StringResIds.booking_check_in_header), fragment.requireContext().getColor(ColorRes.h1_external_window_color_on_title), fragment.requireContext().getColor(ColorRes.h1_external_window_title), fragment.requireContext().getColor(ColorRes.h1_external_window_color_on_title), false, Color.BLUE, Color.WHITE, false, Color.BLUE, Color.WHITE, false, Color.BLUE, Color.WHITE));
  }
}
