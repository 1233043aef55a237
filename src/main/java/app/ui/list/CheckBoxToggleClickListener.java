/*
 * Makes a tap on the row invert the bound checkbox.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.community.model.EventTimeslotInfo;

import binding.CheckBoxBinding;

public final class CheckBoxToggleClickListener implements View.OnClickListener {
    public final /* synthetic */ CheckBoxBinding holder;

    public CheckBoxToggleClickListener(CheckBoxBinding checkBoxBinding, EventTimeslotAdapter adapter, int position, EventTimeslotInfo eventTimeslotInfo) {
        this.holder = checkBoxBinding;
    }

    public final void onClick(View view) {
        // XOR with true negates the current state. setChecked then notifies any checked-change
        // listener on the box when the state changes.
        this.holder.checkBox.setChecked(true ^ this.holder.checkBox.isChecked());
    }
}
