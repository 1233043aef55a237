/*
 * Shared click listener in which kind picks the behaviour: kind 0 drives sign-in from a
 * ReloginFragment, and any other kind opens a FeedbackFragment's capture launcher. Kind 0 needs a
 * stored username. Without one it logs an error and shows a new LoginFragment; with one it
 * requests trusted-device authentication and sends the LiveData result to DeviceInfoResultHandler.
 */
package app.login;

import android.view.View;

import app.settings.FeedbackFragment;
import app.view.bridge.KeyboardUtilsKt;
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;
import com.jalletia.one.view.fragment.BaseFragment;
import com.jalletia.one.viewxt.ResultLaunchersKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class SignInClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    /**
     * fragment must match kind, or the cast in onClick throws ClassCastException.
     */
    public SignInClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LoginActivity mainActivity;
                ReloginFragment reloginFragment = (ReloginFragment) this.fragment;
                mainActivity = reloginFragment.getMainActivity();
                if (mainActivity != null) {
                    KeyboardUtilsKt.hideKeyboard(mainActivity);
                }
                String username = reloginFragment.getAuthViewModel().getRepository().getUsername();
                // A null username and an empty username both take this branch.
                if (username == null || username.length() == 0) {
                    reloginFragment.getDisposables().error(new LogMessage(0));
                    // The activity is fetched again here instead of reusing the value read
                    // earlier.
                    mainActivity = reloginFragment.getMainActivity();
                    if (mainActivity != null) {
                        // 12 is passed to navigateTo$default as given, unlike the 14 that the
                        // reset-password listeners pass.
                        BaseActivity.navigateTo$default(mainActivity, new LoginFragment(), false, 12);
                    }
                } else {
                    TrustedDeviceViewModel trustedDeviceViewModel = (TrustedDeviceViewModel) reloginFragment.getTrustedDeviceViewModelProvider().getValue();
                    // The login token is what this call passes as the deviceId argument.
                    String deviceId = reloginFragment.getLoginToken();
                    // Only checks that the config is set.
                    reloginFragment.getBuildConfigWrapper().getClass();
                    LiveData result = trustedDeviceViewModel.requestAuthentication(deviceId,
                            "com.jalletia.one.splabrador", username);
                    // The handler captures both the fragment and the username so it can act on the
                    // result when it arrives.
                    DeviceInfoResultHandler handler = new DeviceInfoResultHandler(reloginFragment, username);
                    // Adapts the handler to a LiveData Observer by casting each emitted value to
                    // Resource.
                    Observer observer = value -> handler.invoke((com.jalletia.common.model.Resource) value);
                    // The result is observed with the view lifecycle owner, so the observation
                    // ends when the view is destroyed. If the view does not exist yet, the result
                    // is never observed.
                    LifecycleOwner owner = (LifecycleOwner) reloginFragment.getViewLifecycleOwnerLiveData().getValue();
                    if (owner != null) {
                        result.observe(owner, observer);
                    }
                }
                return;
            }
            default:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.fragment;
                // The launcher is started with a null input.
                feedbackFragment.getCaptureLauncher().launch(null);
                return;
        }
    }
}
