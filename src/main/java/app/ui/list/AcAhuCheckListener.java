/*
 * Keeps the holder's checkedItems list in step with one checkbox: checking adds the bound info and
 * unchecking removes it.
 */
package app.ui.list;

import android.widget.CompoundButton;

import com.jalletia.one.obtavo.model.AcAhuInfo;

import java.util.ArrayList;

public final class AcAhuCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ AhuSelectionAdapter holder;
    public final /* synthetic */ AcAhuInfo info;

    public AcAhuCheckListener(AhuSelectionAdapter holder, AcAhuInfo acAhuInfo) {
        this.holder = holder;
        this.info = acAhuInfo;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        java.util.List list = this.holder.checkedItems;
        AcAhuInfo info = this.info;

        if (isChecked) {
            // add does not check for duplicates, so a repeated checked event adds the info again.
            // remove drops only the first equal entry.
            list.add(info);
        } else {
            list.remove(info);
        }
    }
}
