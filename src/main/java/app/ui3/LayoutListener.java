package app.ui3;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final void onGlobalLayout() {
    // Static read kept so the view helper class is initialised first
    WeakHashMap<View, androidx.core.view.h1_2> animators = androidx.core.view.w0_2.a;
    // Treated as visible when no insets object comes back.
    boolean imeVisible = true;
    androidx.core.view.z1_2 insets = androidx.core.view.w0_2.e_2.a(view);
    if (insets != null) {
      // 8 is the IME insets type
      imeVisible = insets.a.p(8);
    }
    // A new state object is published on every global layout pass, even when visibility is
    // unchanged.
    ImeState imeState = new ImeState(view, imeVisible);
    state.setValue(imeState);
  }

  public LayoutListener(View view, androidx.compose.runtime.m1_2 state) {
    this.view = view;
    this.state = state;
  }

  public final View view;
  public final androidx.compose.runtime.m1_2 state;
}
