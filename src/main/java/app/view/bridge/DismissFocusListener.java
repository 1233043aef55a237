/*
 * When a popup menu is dismissed, asks the root view of the dropdown's text input layout to take
 * focus, so focus is moved away from the input when the menu closes.
 */
package app.view.bridge;

import androidx.appcompat.widget.PopupMenu;

import com.jalletia.one.viewxt.TextInputDropDown;

public final class DismissFocusListener implements PopupMenu.OnDismissListener {

    public final TextInputDropDown dropDown;

    public DismissFocusListener(TextInputDropDown dropDown) {
        this.dropDown = dropDown;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        // Forces class initialization of TextInputDropDown.
        int defaultStyle = TextInputDropDown.DEFAULT_STYLE;
        // Focus is requested on the root view rather than on the input layout itself.
        dropDown.getTextInputLayout().getRootView().requestFocus();
    }
}
