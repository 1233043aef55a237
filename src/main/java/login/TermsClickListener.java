/*
 * On click, opens the terms and conditions URL from the sign-up fragment's app info in an internal
 * browser fragment titled title_terms, passing false as the third newInstance argument. A null URL
 * becomes an empty string. Without a LoginActivity the click is ignored.
 */
package login;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;
import com.jalletia.one.view.fragment.InternalBrowserFragment;

import res.StringResIds;

public final class TermsClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    public TermsClickListener(final SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignUpFragment signUpFragment = fragment;
        LoginActivity activity = signUpFragment.getMainActivity();
        if (activity != null) {
            InternalBrowserFragment.Companion factory = InternalBrowserFragment.Companion;
            String url = signUpFragment.getAppInfo().getTermsAndConditionsUrl();
            BaseActivity.navigateTo$default(activity, factory.newInstance(url != null ? url : "", signUpFragment.getString(StringResIds.title_terms), false), true, 6);
        }
    }
}
