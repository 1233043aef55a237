/*
 * Click listener that passes an EventLogSupplier of kind 2, bound to this LoginFragment, to
 * runOnMain; the clicked view is ignored.
 */
package app.login;

import android.view.View;

import com.jalletia.one.view.activity.EventLogSupplier;

public final class ShowSettingsClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public ShowSettingsClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        fragment.runOnMain(new EventLogSupplier(fragment, 2));
    }
}
