/*
 * Forwards a tap on a promotion item row to its view holder's item listener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.community.model.PromotionRedemptionInfo;

public final class PromotionItemClickListener implements View.OnClickListener {
   public final int position;
   public final PromotionRedemptionInfo redemption;
   public final PromotionRedemptionAdapter.PromotionViewHolder.PromotionItemViewHolder holder;

   public PromotionItemClickListener(
           PromotionRedemptionAdapter.PromotionViewHolder.PromotionItemViewHolder holder,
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
      // redemption are the values fixed when the listener was created.
      holder.getOnItemClickedListener().onItemClicked(position, redemption);
   }
}
