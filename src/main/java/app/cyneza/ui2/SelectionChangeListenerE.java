/*
 * Checked-change listener that signals the held DaySelectionFragment whenever an attached button's
 * checked state changes.
 */
package app.cyneza.ui2;

import android.widget.CompoundButton;

public final class SelectionChangeListenerE implements CompoundButton.OnCheckedChangeListener {

    public final DaySelectionFragment fragment;

    public SelectionChangeListenerE(DaySelectionFragment daySelectionFragment) {
        this.fragment = daySelectionFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the notification is forwarded; the fragment must look up which buttons are checked.
        this.fragment.notifySelectionChanged();
    }
}
