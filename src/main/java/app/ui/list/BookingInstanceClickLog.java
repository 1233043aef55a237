/*
 * Lazily builds the log line for a tap on a booking instance row. For example, position 2 gives
 * "itemView.setOnClickListener: item (2) = " followed by the details' toString.
 */
package app.ui.list;

import com.jalletia.one.facility.model.BookingInstanceDetails;

import kotlin.jvm.functions.Function0;

public final class BookingInstanceClickLog implements Function0 {
   public final int position;
   public final BookingInstanceDetails details;

   public BookingInstanceClickLog(int position, BookingInstanceDetails details) {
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
