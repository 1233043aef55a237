/*
 * Click handler that opens a new AppLockFragment from the profile fragment's MainActivity. When
 * the fragment has no MainActivity, the click is ignored.
 */
package app.inject;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class LoginButtonListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LoginButtonListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.fragment.getMainActivity();
        if (mainActivity == null) {
            return;
        }
        // A fresh AppLockFragment is constructed on each click.
        BaseActivity.navigateTo$default(mainActivity, new AppLockFragment(), false, 14);
    }
}
