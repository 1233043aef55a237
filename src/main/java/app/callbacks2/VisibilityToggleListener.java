/*
 * When the switch is checked, hides the binding's three collapsible views, and when it is
 * unchecked, shows them; it then asks the fragment to revalidate.
 */
package app.callbacks2;

import android.view.View;
import android.widget.CompoundButton;

import ui.binding.EventEditorBinding;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ EventEditorBinding f$0;
    public final /* synthetic */ EventEditorFragment f$1;

    public VisibilityToggleListener(EventEditorBinding eventEditorBinding, EventEditorFragment eventEditorFragment) {
        this.f$0 = eventEditorBinding;
        this.f$1 = eventEditorFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int visibility;
        if (isChecked) {
            // GONE, so the hidden views take no layout space.
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        // All three views get the same visibility, so they appear or vanish together.
        EventEditorBinding eventEditorBinding = this.f$0;
        eventEditorBinding.firstCollapsibleView.setVisibility(visibility);
        eventEditorBinding.secondCollapsibleView.setVisibility(visibility);
        eventEditorBinding.thirdCollapsibleView.setVisibility(visibility);
        // Runs after the visibility change on every toggle; false and 239 are passed unchanged to
        // updateValidation$default.
        EventEditorFragment.updateValidation$default(this.f$1, false, 239);
    }
}
