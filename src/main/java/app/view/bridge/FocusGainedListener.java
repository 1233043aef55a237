package app.view.bridge;

import android.view.View;

import androidx.appcompat.widget.v0_2;

public final class FocusGainedListener implements View.OnFocusChangeListener {
    public final v0_2 popup;

    public FocusGainedListener(v0_2 popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus acts; losing focus is ignored.
        if (hasFocus) {
            this.popup.a();
        }
    }
}
