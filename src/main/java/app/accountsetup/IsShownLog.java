/*
 * Deferred log message that reports a captured isShown flag under a setupServices tag.
 */
package app.accountsetup;

import kotlin.jvm.functions.Function0;

public final class IsShownLog implements Function0 {

  public final boolean isShown;
  public final String tag;

  public IsShownLog(String tag, boolean isShown) {
    this.tag = tag;
    this.isShown = isShown;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return "setupServices[" + this.tag + "]: isShown = " + this.isShown;
  }
}
