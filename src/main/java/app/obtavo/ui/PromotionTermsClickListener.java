/*
 * Click listener that opens a TermsAndConditionsFragment for the fragment's current promotion,
 * putting its terms text under "ARG_TNC" in the arguments and navigating through
 * BaseActivity.navigateTo on the hosting MainActivity.
 */
package app.obtavo.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.TermsAndConditionsFragment;

import bundles.BundleFactory;

import com.jalletia.one.community.model.PromotionInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.TuplesKt;

public final class PromotionTermsClickListener implements View.OnClickListener {
    public final PerkDetailsFragment fragment;

    public PromotionTermsClickListener(PerkDetailsFragment perkDetailsFragment) {
        this.fragment = perkDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PerkDetailsFragment perkDetailsFragment = this.fragment;
        MainActivity mainActivity = perkDetailsFragment.getMainActivity();
        // With no MainActivity, as after the fragment detaches, the click does nothing.
        if (mainActivity != null) {
            PromotionInfo promotionInfo = perkDetailsFragment.getPromotion();
            // A missing promotion still opens the terms screen, with a null "ARG_TNC" value.
            String termsAndConditions = promotionInfo != null ? promotionInfo.getTermsAndConditions() : null;
            Fragment termsFragment = new TermsAndConditionsFragment();
            // The bundle is built from a single key-value pair, so the terms screen receives
            // exactly one argument.
            termsFragment.setArguments(BundleFactory.bundleOf(TuplesKt.to("ARG_TNC", termsAndConditions)));
            BaseActivity.navigateTo(mainActivity, termsFragment, true, 6);
        }
    }
}
