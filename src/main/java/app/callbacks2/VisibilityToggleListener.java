package app.callbacks2;

import android.widget.CompoundButton;

import ui.binding.EventEditorBinding;

/**
 * When the switch is checked, the three collapsible views are hidden; when it is unchecked they
 * are shown. Validation then runs again.
 */
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ EventEditorBinding f$0;
    public final /* synthetic */ EventEditorFragment f$1;

    public VisibilityToggleListener(EventEditorBinding eventEditorBinding, EventEditorFragment eventEditorFragment) {
        this.f$0 = eventEditorBinding;
        this.f$1 = eventEditorFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        if (z) {
            // 8 is View.GONE, so the hidden views take no layout space, and 0 is View.VISIBLE.
            i = 8;
        } else {
            i = 0;
        }
        EventEditorBinding eventEditorBinding = this.f$0;
        eventEditorBinding.firstCollapsibleView.setVisibility(i);
        eventEditorBinding.secondCollapsibleView.setVisibility(i);
        eventEditorBinding.thirdCollapsibleView.setVisibility(i);
        // Runs after the visibility change, so validation sees the views in their new state.
        EventEditorFragment.updateValidation$default(this.f$1, false, 239);
    }
}
