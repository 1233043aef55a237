/*
 * Routes a button click to the fragment's submit-button update.
 */
package app.feedback.callbacks;

import android.view.View;

/** Delegates the click to {@link HandymanFragment#updateSubmitButton()}. */
public final class RetryClickListener implements View.OnClickListener {
    public final HandymanFragment fragment;

    public RetryClickListener(HandymanFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the fragment's own state matters.
        fragment.updateSubmitButton();
    }
}
