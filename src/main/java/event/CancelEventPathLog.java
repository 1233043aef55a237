/*
 * Captures an event path and an event id; invoke joins them as "cancelEvent: path/id" using the
 * path's string form, so an id of 42 ends the text with "/42".
 */
package event;

import com.jalletia.one.event.apiservice.EventApiService;

import kotlin.jvm.functions.Function0;

public final class CancelEventPathLog implements Function0 {
   public final EventApiService.EventPath path;
   public final long eventId;


   public CancelEventPathLog(EventApiService.EventPath path, long eventId) {
      this.path = path;
      this.eventId = eventId;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      builder.append("cancelEvent: ");
      builder.append(this.path);
      builder.append("/");
      builder.append(this.eventId);
      return builder.toString();
   }
}
