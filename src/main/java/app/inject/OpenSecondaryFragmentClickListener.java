/*
 * On click, opens a new FaqFragment through the profile fragment's main activity, with the same
 * navigateTo arguments as the change-password listener.
 */
package app.inject;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import app.settings.FaqFragment;

public final class OpenSecondaryFragmentClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public OpenSecondaryFragmentClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.fragment.getMainActivity();
        // With no main activity the click is dropped.
        if (activity != null) {
            BaseActivity.navigateTo(activity, new FaqFragment(), false, 14);
        }
    }
}
