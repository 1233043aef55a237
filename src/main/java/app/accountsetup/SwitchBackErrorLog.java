/*
 * Deferred onAccountError log message with a fixed text for a failed switch back.
 */
package app.accountsetup;

import kotlin.jvm.functions.Function0;

public final class SwitchBackErrorLog implements Function0 {
  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return "onAccountError: Unable to switch back to previous account.";
  }
}
