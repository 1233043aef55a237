/*
 * Reads the single Object payload as a different type per kind: a MutableState for 0, an
 * AlertDialogTypography for 1, and a LoginType otherwise.
 */
package app.ui3;

import com.jalletia.one.utils.LoginType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LogMessageSupplier implements Function0 {

  public final Object invoke() {
    switch (kind) {
      default:
        // The payload must match kind. A MutableState passed with kind 2, for example, throws
        // ClassCastException here.
        return "showAppLockPrompt: loginType = " + (LoginType)payload;
      case 1:
        return "SampleAppDefaultTheme: alertDialogTypography = " + (AlertDialogTypography)payload;
      // Sets the state to true and returns Unit instead of a string.
      case 0:
        ((MutableState)payload).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
  }

  public LogMessageSupplier(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  public final int kind;
  public final Object payload;
}
