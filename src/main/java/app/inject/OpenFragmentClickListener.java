/*
 * On click, navigates the profile fragment's main activity to a new ChangePasswordFragment.
 */
package app.inject;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.fragment.getMainActivity();
        // When getMainActivity() returns null the click does nothing; otherwise a fresh fragment
        // is built on each click.
        if (activity != null) {
            BaseActivity.navigateTo(activity, new ChangePasswordFragment(), false, 14);
        }
    }

    public OpenFragmentClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
