/*
 * Handles a click on the held fragment, with the selector fixing which concrete type is expected:
 * 0 dismisses a MobileAccessActivationFragment; any other value hands a ResponseLogSupplier with
 * selector 2 to a LoginFragment's runOnMain.
 */
package app.ble.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.chat.sync.ResponseLogSupplier;
import app.login.LoginFragment;
import com.jalletia.mobileaccess.MobileAccessActivationFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            // A fragment of the wrong type makes this cast throw.
            case 0: ((MobileAccessActivationFragment) this.fragment).dismiss(); break;
            default: {
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                loginFragment.runOnMain(new ResponseLogSupplier(loginFragment, 2));
                break;
            }
        }
    }
}
