/*
 * Kind 0 accepts a TextFieldValue and ignores it. Any other kind reports whether a sheet value is
 * anything other than Hidden.
 */
package app.ui3

import androidx.compose.material3.SheetValue
import androidx.compose.ui.text.input.TextFieldValue

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
public class SheetValueFilter(private val kind: Int) : Function1<Any?, Any> {

  override operator fun invoke(value: Any?): Any = when (kind) {
    0 -> {
      value as TextFieldValue
      Unit
    }

    else -> {
      val value = value as SheetValue
      // For example, Expanded gives true and Hidden gives false.
      if (value !== SheetValue.Hidden) {
        true
      } else {
        false
      }
    }
  }
}
