/*
 * Callback that writes the received facility reference number into the input field, then asks the
 * booking creation fragment to load facility data.
 */
package app.booking.ui;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSetAction implements Function1<String, Unit> {

  public final TextInputEditText input;
  public final BookingCreationFragment presenter;

  public TextSetAction(TextInputEditText inputEditText, BookingCreationFragment presenter) {
    this.input = inputEditText;
    this.presenter = presenter;
  }

  @Override
  public Unit invoke(String facilityRefNo) {
    this.input.setText(facilityRefNo);
    this.presenter.loadFacilityData();
    return Unit.INSTANCE;
  }
}
