/*
 * Click listener that dismisses the login dialog fragment it holds, whichever view triggered the
 * click.
 */
package app.dialogs;

import android.view.View;

public final class FragmentDismissListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public FragmentDismissListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.dismiss();
    }
}
