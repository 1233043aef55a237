/*
 * Lazily builds the bind log line for a booking instance. For example, position 0 gives
 * "onBindViewHolder: item (0) = " followed by the details' toString.
 */
package app.ui.list;

import com.jalletia.one.facility.model.BookingInstanceDetails;

import kotlin.jvm.functions.Function0;

public final class BookingItemBindLog implements Function0 {
   public final int position;
   public final BookingInstanceDetails details;

   public BookingItemBindLog(int position, BookingInstanceDetails details) {
      this.position = position;
      this.details = details;
   }

   @Override
   public final Object invoke() {
      StringBuilder message = (new StringBuilder()).append("onBindViewHolder: item (");
      message.append(position).append(") = ");
      message.append(details);
      return message.toString();
   }
}
