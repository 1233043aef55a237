/*
 * Passes the inverse of the captured boolean to the captured one-argument callback on each invoke.
 * With value false, the callback receives true.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallbackAlt implements Function0 {

  public final Object invoke() {
    Function1 callback = onChange;
    // With no callback, nothing is called and Unit is still returned.
    if (callback != null) {
      callback.invoke(!value);
    }
    return Unit.INSTANCE;
  }

  public ToggleCallbackAlt(Function1 onChange, boolean value) {
    this.onChange = onChange;
    this.value = value;
  }

  public final Function1 onChange;
  public final boolean value;
}
