/*
 * Row tap handler for a timeslot. Each click hands the bound timeslot to the adapter's item click
 * callback.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.obtavo.model.ElreRelTimeslot;

public final class AcTimeslotSelectListener implements View.OnClickListener {
    public final /* synthetic */ ExtensionTimeslotAdapter host;
    public final /* synthetic */ ElreRelTimeslot timeslot;

    public AcTimeslotSelectListener(ExtensionTimeslotAdapter adapter, ElreRelTimeslot elreRelTimeslot) {
        this.host = adapter;
        this.timeslot = elreRelTimeslot;
    }

    public final void onClick(View view) {

        // The callback is read from the adapter at click time, not when the listener was created.
        this.host.getOnItemClickListener().invoke(this.timeslot);
    }
}
