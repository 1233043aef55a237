/*
 * Forwards a tap on a promotion history row to its view holder's item listener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.community.model.PromotionRedemptionInfo;

public final class PromotionHistoryClickListener implements View.OnClickListener {
   public final int position;
   public final PromotionRedemptionInfo redemption;
   public final PromotionRedemptionAdapter.PromotionViewHolder.HistoryViewHolder holder;

   public PromotionHistoryClickListener(
           PromotionRedemptionAdapter.PromotionViewHolder.HistoryViewHolder holder,
           int position,
           PromotionRedemptionInfo redemption
   ) {
      this.holder = holder;
      this.position = position;
      this.redemption = redemption;
   }

   @Override
   public void onClick(View it) {
      // The listener is fetched through the holder's getter at click time. The position and
      // redemption are the values fixed at construction.
      holder.getOnItemClickedListener().onItemClicked(position, redemption);
   }
}
