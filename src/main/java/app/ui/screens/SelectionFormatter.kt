package app.ui.screens

import app.imagedata.ImageData

// Kind 0 passes strings through unchanged; any other kind formats the value with toString().
class SelectionFormatter(val kind: Int) : (Any) -> CharSequence {
  /**
   * Kind 0 requires a String and other kinds an ImageData. Any other value throws
   * ClassCastException.
   */
  override fun invoke(value: Any): CharSequence =
    when (kind) {
      0 -> value as String
      else -> (value as ImageData).toString()
    }
}
