/*
 * Forwards a tap on a loanable item row to the adapter's onItemClickedListener. The field named
 * holder holds the adapter itself.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.obtavo.model.LoanableItemInfo;

public final class LoanableItemClickListener implements View.OnClickListener {
   public final int position;
   public final LoanableItemInfo item;
   public final LoanableItemAdapter holder;

   public LoanableItemClickListener(LoanableItemAdapter holder, int position, LoanableItemInfo item) {
      this.holder = holder;
      this.position = position;
      this.item = item;
   }

   @Override
   public void onClick(View it) {
      // Passes the position and item stored at construction.
      holder.onItemClickedListener.onItemClicked(position, item);
   }
}
