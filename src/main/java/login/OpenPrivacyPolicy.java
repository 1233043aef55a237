/*
 * Callback that opens the privacy policy in an internal browser fragment titled with
 * title_privacy, navigated from the fragment's LoginActivity. A null policy URL from the app-info
 * state becomes an empty string. When there is no activity, nothing happens. Both paths return
 * Unit.
 */
package login;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;
import com.jalletia.one.view.fragment.InternalBrowserFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import res.StringResIds;

public final class OpenPrivacyPolicy implements Function0 {

    public final LoginFragment fragment;

    public OpenPrivacyPolicy(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        LoginActivity activity = fragment.getMainActivity();
        if (activity != null) {
            InternalBrowserFragment.Companion factory = InternalBrowserFragment.Companion;
            String privacyPolicyUrl = fragment.getAppInfoState().getValue().getPrivacyPolicyUrl();
            String url = privacyPolicyUrl != null ? privacyPolicyUrl : "";
            BaseActivity.navigateTo$default(activity, factory.newInstance(url, fragment.getString(StringResIds.title_privacy), false), true, 6);
        }
        return Unit.INSTANCE;
    }
}
