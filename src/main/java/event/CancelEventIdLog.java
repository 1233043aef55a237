/*
 * Captures an event id; invoke returns LongLogFormatter.prefixLong with that id and the
 * "cancelEvent: eventId = " prefix, built only on demand.
 */
package event;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class CancelEventIdLog implements Function0 {
   public final long eventId;


   public CancelEventIdLog(long eventId) {
      this.eventId = eventId;
   }

   @Override
   public final Object invoke() {
      return LongLogFormatter.prefixLong(this.eventId, "cancelEvent: eventId = ");
   }
}
