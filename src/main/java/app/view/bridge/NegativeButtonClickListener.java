/*
 * Forwards a click to the interval time picker layout's button callback, reporting the NEGATIVE
 * control and passing null as the second argument.
 */
package app.view.bridge;

import android.view.View;

import com.jalletia.one.viewxt.TimePicker;

public final class NegativeButtonClickListener implements View.OnClickListener {

    public final TimePicker.IntervalTimePickerLayout layout;

    public NegativeButtonClickListener(TimePicker.IntervalTimePickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The callback is fetched on each click, so a callback replaced after construction is
        // still the one used.
        layout.getOnButtonClick().invoke(TimePicker.IntervalTimePickerLayout.ControlButton.NEGATIVE, null);
    }
}
