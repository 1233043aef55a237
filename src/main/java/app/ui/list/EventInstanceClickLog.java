/*
 * Lazily builds the log line for a tap on an event instance row. For example, position 1 gives
 * "itemView.setOnClickListener: item (1) = " followed by the details' toString.
 */
package app.ui.list;

import com.jalletia.one.event.model.EventInstanceDetails;

import kotlin.jvm.functions.Function0;

public final class EventInstanceClickLog implements Function0 {
   public final int position;
   public final EventInstanceDetails details;

   public EventInstanceClickLog(int position, EventInstanceDetails details) {
      this.position = position;
      this.details = details;
   }

   @Override
   public final Object invoke() {
      StringBuilder message = (new StringBuilder()).append("itemView.setOnClickListener: item (");
      message.append(position).append(") = ");
      message.append(details);
      return message.toString();
   }
}
