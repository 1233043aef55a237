/*
 * Depending on kind, either clears a Boolean MutableState or builds a log line from its current
 * value.
 */
package app.ui3;

import app.ble.ui.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LoadingStateSupplier implements Function0 {

  public final Object invoke() {
    int kind = this.kind;
    MutableState state = this.state;
    switch (kind) {
      default: {
        // Any kind other than 0 or 1 logs the price-validity flag. The cast to Boolean fails if
        // the state holds another type.
        return StringUtils.appendBool("PostEditorScreen: LaunchedEffect: validPrice = ", (Boolean)state.getValue());
      }
      case 1:
        return StringUtils.appendBool("PagedPostList: isLoading = ", (Boolean)state.getValue());
      case 0:
        // kind 0 is the only branch that writes the state: it sets it to false and returns Unit.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
  }

  public LoadingStateSupplier(int kind, MutableState state) {
    this.kind = kind;
    this.state = state;
  }

  public final int kind;
  public final MutableState state;
}
