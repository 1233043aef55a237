/*
 * Click handler that asks the fragment's permission launcher for the camera permission.
 */
package app.inject;

import android.view.View;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final ProfileEditFragment fragment;

    public CameraPermissionClickListener(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public final void onClick(View view) {
        // The launcher takes a String array, so even one permission is wrapped in an array.
        this.fragment.getPermissionLauncher().launch(new String[]{"android.permission.CAMERA"});
    }
}
