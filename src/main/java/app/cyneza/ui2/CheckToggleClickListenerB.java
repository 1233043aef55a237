/*
 * Click listener that flips the checked state of the btnWeSun button in the held FormBindings,
 * whichever view was clicked.
 */
package app.cyneza.ui2;

import android.view.View;
import android.widget.CompoundButton;

import ui.binding.FormBindings;

public final class CheckToggleClickListenerB implements View.OnClickListener {

    public final FormBindings bindings;

    public CheckToggleClickListenerB(FormBindings formBindings) {
        this.bindings = formBindings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        FormBindings bindings = this.bindings;
        CompoundButton btnWeSun = bindings.btnWeSun;
        // Negating the current state toggles it, so checked becomes unchecked and back again.
        btnWeSun.setChecked(!btnWeSun.isChecked());
    }
}
