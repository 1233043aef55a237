/*
 * Moves focus to the editor binding's focusView whenever the popup menu this listener is
 * registered on is dismissed.
 */
package app.callbacks2;

import ui.binding.EventEditorBinding;
import androidx.appcompat.widget.PopupMenu;

public final class FocusOnDismissListener implements PopupMenu.OnDismissListener {

    public final EventEditorBinding view;

    public FocusOnDismissListener(EventEditorBinding view) {
        this.view = view;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        view.focusView.requestFocus();
    }
}
