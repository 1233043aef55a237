/*
 * Produces a log line. For kind 0 the payload is a message String passed to
 * StringLogFormatter.concat. For any other kind, the payload is a MobileAccessFragment whose
 * shortcuts list is appended through ListConcat.
 */
package app.ui3;

import app.cyneza.ui2.MobileAccessFragment;
import app.cache.disk.ListConcat;
import strings.StringLogFormatter;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class PromptMessageSupplier implements Function0 {

  public final Object invoke() {
    switch (kind) {
      case 0:
        return StringLogFormatter.concat("onJsPrompt: message = ", (String)payload);
      default:
        // Reads getShortcuts() as a MutableState and takes its value as a List at call time. The
        // log therefore shows the list as it is when invoke runs, not when this object was built.
        return ListConcat.concatWithList("setupShortcuts: shortcuts = ",
            (List)((MutableState)((MobileAccessFragment)payload).getShortcuts()).getValue());
    }
  }

  public PromptMessageSupplier(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  public final int kind;
  public final Object payload;
}
