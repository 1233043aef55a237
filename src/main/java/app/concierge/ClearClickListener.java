/*
 * Click handler that clears the host fragment's chosen picture by passing null to both its image
 * setter and its photo file setter.
 */
package app.concierge;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final GeneralFeedbackFragment host;

    public ClearClickListener(GeneralFeedbackFragment generalFeedbackFragment) {
        this.host = generalFeedbackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both setters run on every click, so the image and its file are reset together.
        GeneralFeedbackFragment generalFeedbackFragment = this.host;
        generalFeedbackFragment.setImage(null);
        generalFeedbackFragment.setPhotoFile(null);
    }
}
