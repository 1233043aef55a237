/*
 * Keeps a clock holder's two input layouts in line with its mode buttons on each global layout
 * pass: the activated button's layout is shown and the other is set GONE. It reads the same button
 * states that ModeToggleClickListener writes, so after a toggle a later pass keeps the same
 * choice. Because it runs on every pass, visibility set directly on the layouts without updating
 * the buttons is overwritten.
 */
package app.view.bridge;

import android.view.View;
import android.view.ViewTreeObserver;

import binding.ClockViewHolder;

public final class ViewSwitchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ClockViewHolder viewHolder;

    public ViewSwitchLayoutListener(ClockViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onGlobalLayout() {
        View inputContainer = viewHolder.inputContainer;
        View secondaryLayout = viewHolder.secondaryInputLayout;
        View primaryLayout = viewHolder.primaryInputLayout;
        // Nothing changes while the container is not
        // visible, or when neither button is activated.
        if (inputContainer.getVisibility() != View.VISIBLE) {
            return;
        } else if (viewHolder.primaryModeButton.isActivated()) {
            primaryLayout.setVisibility(View.VISIBLE);
            secondaryLayout.setVisibility(View.GONE);
        } else if (viewHolder.secondaryModeButton.isActivated()) {
            // The secondary branch is reached only when the container is visible and the primary
            // button is not activated.
            secondaryLayout.setVisibility(View.VISIBLE);
            primaryLayout.setVisibility(View.GONE);
        }
    }
}
