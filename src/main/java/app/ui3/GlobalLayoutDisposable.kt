/*
 * Effect body that builds a LayoutListener from the view and the shared IME state, registers it on
 * the view's tree observer, and returns a disposal object holding that view and the same listener.
 */
package app.ui3

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class GlobalLayoutDisposable(
    val view: View,
    val disposableState: MutableState<ImeState>
) : Function1<DisposableEffectScope, GlobalLayoutDisposable2> {

    override fun invoke(scope: DisposableEffectScope): GlobalLayoutDisposable2 {
        val viewTreeObserver = view.viewTreeObserver
        val listener = LayoutListener(view, disposableState)
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        return GlobalLayoutDisposable2(view, listener)
    }
}
