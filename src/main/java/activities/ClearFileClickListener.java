/*
 * Click handler that discards the fragment's chosen photo and its file, then works out again
 * whether submitting is allowed.
 */
package activities;

import android.view.View;

public final class ClearFileClickListener implements View.OnClickListener {
    public final AttendanceRemarksFragment fragment;

    public ClearFileClickListener(AttendanceRemarksFragment attendanceRemarksFragment) {
        this.fragment = attendanceRemarksFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AttendanceRemarksFragment fragment = this.fragment;
        fragment.setPhoto(null);
        fragment.setPhotoFile(null);
        // Called last so the submit state is worked out from the photo fields after both are
        // cleared.
        fragment.updateSubmitEnabled();
    }
}
