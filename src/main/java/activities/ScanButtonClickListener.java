package activities;

import android.view.View;

import com.jalletia.one.viewxt.ResultLaunchersKt;

public final class ScanButtonClickListener implements View.OnClickListener {
    public final AttendanceRemarksFragment fragment;

    public ScanButtonClickListener(AttendanceRemarksFragment attendanceRemarksFragment) {
        this.fragment = attendanceRemarksFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every click launches the fragment's gallery launcher (its one Void launcher) with no input argument.
        ResultLaunchersKt.launchVoid(this.fragment.getGalleryLauncher());
    }
}
