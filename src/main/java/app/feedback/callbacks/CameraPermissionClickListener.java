package app.feedback.callbacks;

import android.view.View;

/** Requests the camera permission through the fragment's permission launcher. */
public final class CameraPermissionClickListener implements View.OnClickListener {
    public final HandymanFragment fragment;

    public CameraPermissionClickListener(HandymanFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        // Requests only the camera permission, passed as a one-element array of permission names.
        fragment.permissionLauncher.b(new String[]{ "android.permission.CAMERA" });
    }
}
