/*
 * Shows the given popup menu each time the watched view gains focus; losing focus leaves the popup
 * as it is.
 */
package app.view.bridge;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final PopupMenu popup;

    public FocusChangeListener(PopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            popup.show();
        }
    }
}
