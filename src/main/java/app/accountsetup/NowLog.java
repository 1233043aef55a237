/*
 * Deferred log message that reports the captured current date under a setupServices tag.
 */
package app.accountsetup;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class NowLog implements Function0 {

  public final String tag;
  public final Date now;

  public NowLog(String tag, Date date) {
    this.tag = tag;
    this.now = date;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return "setupServices[" + this.tag + "]: now = " + this.now;
  }
}
