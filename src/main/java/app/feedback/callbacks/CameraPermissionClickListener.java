package app.feedback.callbacks;

import android.view.View;

/** Requests the camera permission through the fragment's permission launcher. */
public final class CameraPermissionClickListener implements View.OnClickListener {
    public final HandymanFragment fragment;

    public CameraPermissionClickListener(HandymanFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        // Requests only the camera permission.
        fragment.getPermissionLauncher().launch(new String[]{"android.permission.CAMERA"});
    }
}
