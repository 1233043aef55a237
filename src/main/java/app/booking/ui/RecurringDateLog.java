/*
 * Lazy log message that appends whether the recurring date passed input validation to a fixed
 * prefix.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class RecurringDateLog implements Function0 {

  public final boolean valid;

  public RecurringDateLog(final boolean valid1) {
    valid = valid1;
  }

  @Override
  public Object invoke() {
    return StringUtils.appendBool("validateInputs: validRecurringDate = ", this.valid);
  }
}
