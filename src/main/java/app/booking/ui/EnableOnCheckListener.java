package app.booking.ui;

import android.widget.CompoundButton;

import ui.binding.BookingSummaryBinding;

/**
 * Keeps the confirm button enabled exactly while the box is checked. Unchecking disables the button but
 * leaves its own checked state as it is.
 */
public final class EnableOnCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BookingSummaryBinding target;

    public EnableOnCheckListener(BookingSummaryBinding target) { this.target = target; }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.target.getButtonConfirm().setEnabled(isChecked);
    }

}
