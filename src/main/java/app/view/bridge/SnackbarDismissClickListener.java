/*
 * On click, dismisses the given snackbar and then runs the action supplied with it, ignoring the
 * action's return value.
 */
package app.view.bridge;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

public final class SnackbarDismissClickListener implements View.OnClickListener {

    public final Snackbar snackbar;

    public final Function0 action;

    public SnackbarDismissClickListener(Snackbar snackbar, Function0 action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal comes first, so the action runs after the snackbar has been told to hide.
        snackbar.dismiss();
        action.invoke();
    }
}
