/*
 * On click, opens the privacy policy URL from the sign-up fragment's app info in an internal
 * browser fragment titled title_privacy, using the two-argument newInstance. A null URL is
 * replaced by an empty string. Nothing happens when there is no LoginActivity.
 */
package login;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;
import com.jalletia.one.view.fragment.InternalBrowserFragment;

import res.StringResIds;

public final class PrivacyClickListener implements View.OnClickListener {
    public final SignUpFragment fragment;

    public PrivacyClickListener(final SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignUpFragment signUpFragment = fragment;
        LoginActivity activity = signUpFragment.getMainActivity();
        if (activity != null) {
            InternalBrowserFragment.Companion factory = InternalBrowserFragment.Companion;
            String url = signUpFragment.getAppInfo().getPrivacyPolicyUrl();
            BaseActivity.navigateTo$default(activity, factory.newInstance(url != null ? url : "", signUpFragment.getString(StringResIds.title_privacy)), true, 6);
        }
    }
}
