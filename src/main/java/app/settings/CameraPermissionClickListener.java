/*
 * Click listener that asks for the camera permission through the FeedbackFragment's permission
 * launcher.
 */
package app.settings;

import android.view.View;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final FeedbackFragment fragment;

    public CameraPermissionClickListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        // The launcher takes a String array; this request holds only the camera permission.
        this.fragment.getPermissionLauncher().launch(new String[]{"android.permission.CAMERA"});
    }
}
