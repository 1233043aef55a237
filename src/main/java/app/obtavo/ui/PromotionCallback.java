/*
 * Injection hook that PerkHiltBaseFragment casts its generated component to.
 */
package app.obtavo.ui;

public interface PromotionCallback {
    void injectPromotionFragment(PerkDetailsFragment perkDetailsFragment);
}
