/*
 * Injection hook that PromoHiltBaseFragment casts its generated component to.
 */
package app.obtavo.ui;

public interface PromotionFragmentCallback {
    void injectPromotionFragmentHost(PromoRedemptionFragment promoRedemptionFragment);
}
