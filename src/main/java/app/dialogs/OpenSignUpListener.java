/*
 * Click listener that dismisses the login prompt dialog and opens the login activity with an extra
 * requesting the sign-up flow.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.jalletia.one.view.activity.LoginActivity;

public final class OpenSignUpListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public OpenSignUpListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        LoginDialogFragment fragment = this.fragment;
        fragment.dismiss();
        // requireContext throws IllegalStateException if the fragment is already detached when
        // this runs.
        Intent intent = new Intent(fragment.requireContext().getApplicationContext(), LoginActivity.class);
        intent.putExtra("LoginActivity#EXTRA_DO_SIGN_UP", true);
        fragment.startActivity(intent);
    }
}
