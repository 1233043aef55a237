/*
 * Click handler that starts the host fragment's permission launcher with the camera permission
 * string; what follows the user's answer depends on that launcher's callback.
 */
package app.concierge;

import android.view.View;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final GeneralFeedbackFragment host;

    public CameraPermissionClickListener(GeneralFeedbackFragment generalFeedbackFragment) {
        this.host = generalFeedbackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.getPermissionLauncher().launch("android.permission.CAMERA");
    }
}
