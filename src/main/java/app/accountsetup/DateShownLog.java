/*
 * Deferred log message that reports the shown date under a setupServices tag; the string is built
 * only when invoke runs.
 */
package app.accountsetup;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class DateShownLog implements Function0 {

  public final Date dateShown;
  public final String tag;

  public DateShownLog(String tag, Date date) {
    this.tag = tag;
    this.dateShown = date;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return "setupServices[" + this.tag + "]: dateShown = " + this.dateShown;
  }
}
