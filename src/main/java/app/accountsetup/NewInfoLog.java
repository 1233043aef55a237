/*
 * Deferred setupServices log message that prints the captured emergency broadcast item using its
 * toString form.
 */
package app.accountsetup;

import app.session.EmergencyBroadcastItem;

import kotlin.jvm.functions.Function0;

public final class NewInfoLog implements Function0 {

  public final EmergencyBroadcastItem newInfo;
  public final String tag;

  public NewInfoLog(String tag, EmergencyBroadcastItem emergencyBroadcastItem) {
    this.tag = tag;
    this.newInfo = emergencyBroadcastItem;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return "setupServices[" + this.tag + "]: newInfo = " + this.newInfo;
  }
}
