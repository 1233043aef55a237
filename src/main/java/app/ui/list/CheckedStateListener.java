/*
 * Mirrors a checkbox's checked state into the second slot of a shared MutablePair each time it
 * changes.
 */
package app.ui.list;

import android.widget.CompoundButton;

import app.session.MutablePair;

import com.jalletia.one.community.model.EventTimeslotInfo;

public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ MutablePair state;

    public CheckedStateListener(MutablePair mutablePair, EventTimeslotAdapter adapter, int position, EventTimeslotInfo eventTimeslotInfo) {
        this.state = mutablePair;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the second slot is written; the pair's first slot is left as it was.
        this.state.setSecond(isChecked);
    }
}
