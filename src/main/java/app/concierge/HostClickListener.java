/*
 * Click handler that passes each click to the host fragment's openCamera and ignores the clicked
 * view.
 */
package app.concierge;

import android.view.View;

import com.jalletia.one.viewxt.ResultLaunchersKt;

public final class HostClickListener implements View.OnClickListener {
    public final GeneralFeedbackFragment host;

    public HostClickListener(GeneralFeedbackFragment generalFeedbackFragment) {
        this.host = generalFeedbackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.openCamera();
    }
}
