/*
 * Click listener whose action is fixed by an integer kind at construction, with arg cast to the
 * type that kind needs. Kind 0 opens a LoginDialogFragment from an ActivitiesFragment; any other
 * kind switches visibility in a LayoutBinding.
 */
package activities;

import android.view.View;

import binding.LayoutBinding;
import app.dialogs.LoginDialogFragment;

public final class ClickShowDialogListener implements View.OnClickListener {
    public final int kind;
    public final Object arg;

    public ClickShowDialogListener(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero kind treats arg as a LayoutBinding: it shows the first view and toggle and
        // hides the second pair.
        if (this.kind != 0) {
            LayoutBinding layoutBinding = (LayoutBinding) this.arg;
            layoutBinding.firstView.setVisibility(View.VISIBLE);
            layoutBinding.secondView.setVisibility(View.GONE);
            layoutBinding.firstToggle.setVisibility(View.VISIBLE);
            layoutBinding.secondToggle.setVisibility(View.GONE);
            return;
        }
        // Only kind 0 gets here, so arg must be an ActivitiesFragment or the cast throws
        // ClassCastException. The dialog's canonical class name serves as its fragment tag.
        ActivitiesFragment activitiesFragment = (ActivitiesFragment) this.arg;
        new LoginDialogFragment().show(activitiesFragment.getChildFragmentManager(), LoginDialogFragment.class.getCanonicalName());
    }
}
