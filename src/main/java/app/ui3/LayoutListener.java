/*
 * On each global layout pass, reads the stored view's root window insets and checks whether the
 * IME (on-screen keyboard) is visible. The result is published as a new ImeState in the given
 * Compose MutableState.
 */
package app.ui3;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final void onGlobalLayout() {
    // Starts as true, so when getRootWindowInsets returns null (for example before the view is
    // attached) the state reports the keyboard as visible.
    boolean imeVisible = true;
    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
    if (insets != null) {
      imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
    }
    ImeState imeState = new ImeState(view, imeVisible);
    // A new ImeState is set on every layout pass, even when visibility has not changed.
    state.setValue(imeState);
  }

  public LayoutListener(View view, MutableState state) {
    this.view = view;
    this.state = state;
  }

  public final View view;
  public final MutableState state;
}
