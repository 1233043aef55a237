/*
 * On a click, navigates to a new ChangePasswordFragment through the details fragment's
 * MainActivity. Nothing happens when that activity is null.
 */
package app.fragments;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import app.inject.ChangePasswordFragment;

public final class OpenNewFragmentClickListener implements View.OnClickListener {
    public final NotificationDetailsFragment fragment;

    public OpenNewFragmentClickListener(NotificationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity activity = this.fragment.getMainActivity();
        if (activity != null) {
            // A fresh instance is built on every click, so no fragment state carries over between
            // clicks.
            BaseActivity.navigateTo$default(activity, new ChangePasswordFragment(), false, 14);
        }
    }
}
