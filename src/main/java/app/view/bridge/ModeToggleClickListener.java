/*
 * On click, puts a clock view holder into its primary input mode: the primary button is activated
 * and its layout shown, and the secondary button is deactivated and its layout set GONE.
 */
package app.view.bridge;

import android.view.View;

import binding.ClockViewHolder;

public final class ModeToggleClickListener implements View.OnClickListener {
    public final ClockViewHolder viewHolder;

    public ModeToggleClickListener(ClockViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Button states are set along with visibility because ViewSwitchLayoutListener reads them
        // on later layout passes and would undo a mismatch.
        viewHolder.secondaryModeButton.setActivated(false);
        viewHolder.primaryModeButton.setActivated(true);
        viewHolder.primaryInputLayout.setVisibility(View.VISIBLE);
        viewHolder.secondaryInputLayout.setVisibility(View.GONE);
    }
}
