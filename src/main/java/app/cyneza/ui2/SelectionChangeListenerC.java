/*
 * Checked-change listener that forwards every toggle of an attached button to the held
 * DaySelectionFragment as a selection change.
 */
package app.cyneza.ui2;

import android.widget.CompoundButton;

public final class SelectionChangeListenerC implements CompoundButton.OnCheckedChangeListener {

    public final DaySelectionFragment fragment;

    public SelectionChangeListenerC(DaySelectionFragment daySelectionFragment) {
        this.fragment = daySelectionFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // No button or state is passed along, so the fragment must work out the current selection
        // on its own.
        this.fragment.notifySelectionChanged();
    }
}
