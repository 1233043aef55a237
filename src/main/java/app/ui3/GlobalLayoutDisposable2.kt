/*
 * Removes a global layout listener from the view's tree observer when the effect is disposed.
 */
package app.ui3

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutDisposable2(
  private val view: View,
  private val listener: LayoutListener
) : DisposableEffectResult {

  override fun dispose() {
    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
  }
}
