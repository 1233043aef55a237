/*
 * Click listener for a Snackbar action that dismisses the snackbar and then runs the supplied
 * action.
 */
package app.view.bridge;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final Function0 action;

    public SnackbarActionClickListener(Snackbar snackbar, Function0 action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissal comes first, so the snackbar is already gone even if the action throws.
        this.snackbar.dismiss();
        this.action.invoke();
    }
}
