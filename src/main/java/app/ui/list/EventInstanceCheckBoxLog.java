/*
 * Lazily builds the log line for an event instance checkbox tap. For example, position 4 gives
 * "checkBoxInstance.setOnClickListener: item (4) = " followed by the details' toString.
 */
package app.ui.list;

import com.jalletia.one.event.model.EventInstanceDetails;

import kotlin.jvm.functions.Function0;

public final class EventInstanceCheckBoxLog implements Function0 {
   public final int position;
   public final EventInstanceDetails details;

   public EventInstanceCheckBoxLog(int position, EventInstanceDetails details) {
      this.position = position;
      this.details = details;
   }

   @Override
   public final Object invoke() {
      StringBuilder message = (new StringBuilder()).append("checkBoxInstance.setOnClickListener: item (");
      message.append(position).append(") = ");
      message.append(details);
      return message.toString();
   }
}
