/*
 * Deferred log supplier chosen by caseId. Case 0 yields the onAccountListFetched message, and any
 * other id yields Unit.INSTANCE instead of a string.
 */
package app.accountsetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchCaseLog implements Function0 {

  public final int caseId;

  public SwitchCaseLog(int caseId) {
    this.caseId = caseId;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Object str;
    switch (this.caseId) {
      case 0:
        str = "onOfficeSelected: onAccountListFetched";
        break;
      default:
        str = Unit.INSTANCE;
        break;
    }
    return str;
  }
}
