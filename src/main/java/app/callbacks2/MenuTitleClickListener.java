/*
 * Handles a PopupMenu item click by copying the item's title into the editor binding's
 * selectedOptionText and then having the fragment refresh recurrence visibility.
 */
package app.callbacks2;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import ui.binding.EventEditorBinding;

public final class MenuTitleClickListener implements PopupMenu.OnMenuItemClickListener {
    public final /* synthetic */ EventEditorBinding f$0;
    public final /* synthetic */ EventEditorFragment f$1;

    public MenuTitleClickListener(EventEditorBinding eventEditorBinding, EventEditorFragment eventEditorFragment) {
        this.f$0 = eventEditorBinding;
        this.f$1 = eventEditorFragment;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        EventEditorBinding eventEditorBinding = this.f$0;
        eventEditorBinding.selectedOptionText.setText(menuItem.getTitle());
        // Runs after setText, so anything inside it that reads the selected text sees the new
        // title.
        this.f$1.updateRecurrenceVisibility();
        // Returning true marks the click as handled.
        return true;
    }
}
