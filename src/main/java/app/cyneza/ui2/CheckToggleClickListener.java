/*
 * Click listener that flips the checked state of the btnWeThu button in the held FormBindings,
 * whichever view was clicked.
 */
package app.cyneza.ui2;

import android.view.View;
import android.widget.CompoundButton;

import ui.binding.FormBindings;

public final class CheckToggleClickListener implements View.OnClickListener {

    public final FormBindings bindings;

    public CheckToggleClickListener(FormBindings formBindings) {
        this.bindings = formBindings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        FormBindings bindings = this.bindings;
        CompoundButton btnWeThu = bindings.btnWeThu;
        // Negating the current state toggles it, so checked becomes unchecked and back again.
        btnWeThu.setChecked(!btnWeThu.isChecked());
    }
}
