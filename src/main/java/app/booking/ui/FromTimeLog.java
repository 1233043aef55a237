/*
 * Lazy log message that reports whether the from-time input was non-null during input validation.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class FromTimeLog implements Function0 {

  public final boolean valid;

  public FromTimeLog(final boolean valid1) {
    valid = valid1;
  }

  @Override
  public Object invoke() {
    return StringUtils.appendBool("validateInputs: isFromTimeNotNull = ", this.valid);
  }
}
