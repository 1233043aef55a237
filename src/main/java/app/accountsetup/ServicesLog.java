/*
 * Deferred setupServices log message that lists the fragment's services. The list is read when
 * invoke runs, not when the logger is built.
 */
package app.accountsetup;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ServicesLog implements Function0 {

  public final ObtaVoFragment owner;
  public final String tag;

  public ServicesLog(String tag, ObtaVoFragment obtaVoFragment) {
    this.tag = tag;
    this.owner = obtaVoFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    List list = this.owner.getServices();
    return "setupServices[" + this.tag + "]: services = " + list;
  }
}
