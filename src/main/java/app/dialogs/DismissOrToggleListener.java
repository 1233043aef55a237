/*
 * Click listener with two modes selected by type: 0 dismisses an event type selection fragment,
 * and any other value inverts the checked state of the form's tenant radio button.
 */
package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import ui.binding.FormBindings;

public final class DismissOrToggleListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DismissOrToggleListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0:
                ((EventTypeSelectionFragment) target).dismiss();
                break;
            default:
                // Because the state is inverted, a second click unchecks the button again.
                CompoundButton tenantRadioButton = ((FormBindings) target).tenantRadioButton;
                tenantRadioButton.setChecked(!tenantRadioButton.isChecked());
        }
    }
}
