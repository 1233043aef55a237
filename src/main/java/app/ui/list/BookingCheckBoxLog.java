/*
 * Lazily builds the log line for a booking checkbox tap. For example, position 3 gives
 * "checkBoxInstance.setOnClickListener: item (3) = " followed by the details' toString.
 */
package app.ui.list;

import com.jalletia.one.facility.model.BookingInstanceDetails;

import kotlin.jvm.functions.Function0;

public final class BookingCheckBoxLog implements Function0 {
   public final int position;
   public final BookingInstanceDetails details;

   public BookingCheckBoxLog(int position, BookingInstanceDetails details) {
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
