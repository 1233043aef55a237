/*
 * Lazy log message that reports whether the to-time input was non-null during input validation.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ToTimeLog implements Function0 {

  public final boolean valid;

  public ToTimeLog(final boolean valid1) {
    valid = valid1;
  }

  @Override
  public Object invoke() {
    return StringUtils.appendBool("validateInputs: isToTimeNotNull = ", this.valid);
  }
}
