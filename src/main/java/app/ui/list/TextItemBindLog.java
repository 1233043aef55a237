/*
 * Lazily builds the bind log line for a credit row. It reads the holder's creditText when invoked,
 * so it reports the text shown at that moment. For example, position 1 gives "onBindViewHolder:
 * items[1] = " followed by that text.
 */
package app.ui.list;

import kotlin.jvm.functions.Function0;

public final class TextItemBindLog implements Function0 {
   public final BookingCreditAdapter.CreditViewHolder holder;
   public final int position;

   public TextItemBindLog(int position, BookingCreditAdapter.CreditViewHolder holder) {
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      StringBuilder message = (new StringBuilder()).append("onBindViewHolder: items[");
      message.append(position).append("] = ");
      message.append(holder.creditText.getText());
      return message.toString();
   }
}
