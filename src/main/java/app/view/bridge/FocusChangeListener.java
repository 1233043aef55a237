package app.view.bridge;

import android.view.View;

import androidx.appcompat.widget.v0_2;

/**
 * Acts only when the view gains focus; losing focus leaves popup untouched.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final v0_2 popup;

    public FocusChangeListener(v0_2 popup) {
        this.popup = popup;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            popup.a();
        }
    }
}
