/*
 * Click handler that ignores the clicked view and asks the captured EmergencyAttendanceFragment to
 * send its acknowledgement with the byte value 0.
 */
package app.attendance.search;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final EmergencyAttendanceFragment fragment;

    public DismissClickListener(EmergencyAttendanceFragment emergencyAttendanceFragment) {
        this.fragment = emergencyAttendanceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmergencyAttendanceFragment fragment = this.fragment;
        fragment.sendAcknowledgement((byte) 0);
    }
}
