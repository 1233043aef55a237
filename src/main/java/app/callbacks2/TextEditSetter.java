/*
 * A one-argument callback that puts the given string into a text input field and returns Unit; a
 * non-string argument throws ClassCastException.
 */
package app.callbacks2;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextEditSetter implements Function1 {
    public final TextInputEditText editText;

    public TextEditSetter(TextInputEditText textInputEditText) {
        this.editText = textInputEditText;
    }

    @Override
    public final Object invoke(Object text) {
        this.editText.setText((String) text);
        return Unit.INSTANCE;
    }
}
