package app.feedback.callbacks;

import android.view.View;

/** Clears the selected image and forgets the camera image file. */
public final class ClearClickListener implements View.OnClickListener {
    public final HandymanFragment fragment;

    public ClearClickListener(HandymanFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        fragment.showSelectedImage(null);
        fragment.setCameraImageFile(null);
    }
}
