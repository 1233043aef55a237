/*
 * One click listener class serving two targets chosen by type: with 0 it dismisses an extension
 * type selection fragment, and with any other value it flips the owner radio button in a form
 * binding.
 */
package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import ui.binding.FormBindings;

public final class DismissOrToggleCheckListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * target must match type; a mismatch fails with ClassCastException on click, not here.
     */
    public DismissOrToggleCheckListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0:
                ((ExtensionTypeSelectionFragment) target).dismiss();
                break;
            default:
                CompoundButton ownerRadioButton = ((FormBindings) target).ownerRadioButton;
                ownerRadioButton.setChecked(!ownerRadioButton.isChecked());
        }
    }
}
