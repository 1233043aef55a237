/*
 * Click listener that dismisses the login prompt dialog and starts the login activity with a flag
 * asking it to show a close button.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.jalletia.one.view.activity.LoginActivity;

public final class OpenLoginListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public OpenLoginListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        LoginDialogFragment fragment = this.fragment;
        fragment.dismiss();
        // requireContext throws IllegalStateException if the fragment is no longer attached at
        // this point.
        Intent intent = new Intent(fragment.requireContext().getApplicationContext(), LoginActivity.class);
        intent.putExtra("LoginActivity#EXTRA_SHOW_CLOSE_BUTTON", true);
        fragment.startActivity(intent);
    }
}
