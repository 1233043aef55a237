package app.callbacks2;

import ui.binding.EventEditorBinding;

public final class FocusOnDismissListener implements androidx.appcompat.widget.v0_2.a_2 {

    public final EventEditorBinding view;

    public FocusOnDismissListener(EventEditorBinding view) {
        this.view = view;
    }

    /**
     * Hands focus to the binding's focusView when dismissed, so the binding must not be null.
     */
    @Override
    public final void onDismiss() {
        view.focusView.requestFocus();
    }
}
