/*
 * Reacts to a toggle on the booking form. While checked, the facility container is hidden, and
 * while unchecked it is shown. The fragment then revalidates its inputs, and the text field and
 * its error are cleared unless the fragment's suppressClear flag is set. Finally the facility's
 * enabled state is refreshed.
 */
package app.booking.ui;

import android.view.View;
import android.widget.CompoundButton;

import ui.binding.BookingFormBinding;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final BookingFormBinding binding;
    public final BookingCreationFragment viewModel;

    public CheckedChangeHandler(final BookingFormBinding binding, final BookingCreationFragment viewModel) {
        this.binding = binding;

        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        this.binding.getFacilityContainer().setVisibility(isChecked ? View.GONE : View.VISIBLE);
        final BookingCreationFragment viewModel = this.viewModel;
        viewModel.validateInputs(119);
        if (!viewModel.suppressClear) {
            this.binding.getEditText().setText(null);
            this.binding.getInputLayout().setError(null);
        }
        // The flag is reset on every change, so a set flag spares the entered text and error for
        // one toggle only.
        viewModel.suppressClear = false;
        viewModel.updateFacilityEnabled();
    }
}
