/*
 * Shows the captured PopupMenu each time the view gains focus; losing focus leaves the popup as it
 * is.
 */
package app.view.bridge;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class FocusGainedListener implements View.OnFocusChangeListener {
    public final PopupMenu popup;

    public FocusGainedListener(PopupMenu popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.popup.show();
        }
    }
}
