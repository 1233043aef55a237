/*
 * Click listener that launches the fragment's permission launcher on each click, with a
 * one-element array asking for the camera permission.
 */
package activities;

import android.view.View;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final AttendanceRemarksFragment fragment;

    public CameraPermissionClickListener(AttendanceRemarksFragment attendanceRemarksFragment) {
        this.fragment = attendanceRemarksFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getPermissionLauncher().launch(new String[]{"android.permission.CAMERA"});
    }
}
