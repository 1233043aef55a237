/*
 * Sends a tap to the promotion item holder's redeem-clicked listener, with the position and
 * redemption captured at bind time.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.community.model.PromotionRedemptionInfo;

public final class PromotionRedemptionClickListener implements View.OnClickListener {
    public final /* synthetic */ PromotionRedemptionAdapter.PromotionViewHolder.PromotionItemViewHolder callbacks;
    public final /* synthetic */ PromotionRedemptionInfo redemption;
    public final /* synthetic */ int position;

    public PromotionRedemptionClickListener(PromotionRedemptionAdapter.PromotionViewHolder.PromotionItemViewHolder promotionItemViewHolder, int position, PromotionRedemptionInfo promotionRedemptionInfo) {
        this.callbacks = promotionItemViewHolder;
        this.position = position;
        this.redemption = promotionRedemptionInfo;
    }

    public final void onClick(View view) {
        // The listener is fetched through the getter on every click, so whichever one the holder
        // has at that moment is used.
        this.callbacks.getOnRedeemClickedListener().onItemClicked(position, this.redemption);
    }
}
