/*
 * Builds one log message from value, whose expected type depends on kind: 0 expects e_2, 1 a
 * String, and any other kind a DeleteResult. A value of the wrong type throws ClassCastException
 * only when the supplier is invoked.
 */
package hid.service.callbacks;

import strings.StringLogFormatter;

import com.selbevia.origo.api.e_2;

import app.ble.ui.StringUtils;
import app.session.DeleteResult;

import kotlin.jvm.functions.Function0;

public final class EventLogMessageSupplier implements Function0 {
  public final int kind;
  public final Object value;

  public EventLogMessageSupplier(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  public final Object invoke() {
    Object value = this.value;
    switch (this.kind) {
      case 0: {
        e_2 event = (e_2)value;
        StringBuilder message = new StringBuilder("handleMobileKeysTransactionProgress: event = ");
        // A null event is printed as "null" by String.valueOf instead of throwing.
        message.append(String.valueOf(event != null ? event.a() : null));
        return message.toString();
      }
      case 1:
        return StringLogFormatter.concat("saveUserProfile: jsonString = ", (String)value);
      default:
        // value must be non-null here, because isSuccessful is called on it.
        return StringUtils.appendBool("clearAppData:   isSuccessful = ", ((DeleteResult)value).isSuccessful());
    }
  }
}
