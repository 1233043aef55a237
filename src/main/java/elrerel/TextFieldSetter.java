/*
 * Function1 that writes each string it receives into the captured TextInputEditText and returns
 * Unit, letting a string callback fill the field.
 */
package elrerel;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldSetter implements Function1<String, Unit> {
   public final TextInputEditText textField;

   public TextFieldSetter(TextInputEditText textField) {
      this.textField = textField;
   }

   @Override
   public final Unit invoke(String it) {
      this.textField.setText(it);
      return Unit.INSTANCE;
   }
}
