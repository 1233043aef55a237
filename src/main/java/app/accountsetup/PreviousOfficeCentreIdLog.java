/*
 * Deferred onAccountError log message for the previous office centre id. The formatting is done by
 * LongLogFormatter, and only when invoke runs.
 */
package app.accountsetup;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class PreviousOfficeCentreIdLog implements Function0 {

  public final long previousOfficeCentreId;

  public PreviousOfficeCentreIdLog(long previousOfficeCentreId) {
    this.previousOfficeCentreId = previousOfficeCentreId;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    long previousOfficeCentreId = this.previousOfficeCentreId;
    return LongLogFormatter.format(previousOfficeCentreId, "onAccountError: previousOfficeCentreId = ");
  }
}
