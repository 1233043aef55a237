/*
 * Click handler whose kind chooses the action: 0 dismisses a TutorialDialog, and any other kind
 * clears a FeedbackFragment's selected image URI and file.
 */
package app.ble.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings.FeedbackFragment;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public FragmentClickListener2(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view1) {
        switch (this.kind) {
            case 0:
                ((TutorialDialog) this.fragment).dismiss();
                return;
            default:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.fragment;
                feedbackFragment.setImageUri(null);
                feedbackFragment.setImageFile(null);
                return;
        }
    }
}
