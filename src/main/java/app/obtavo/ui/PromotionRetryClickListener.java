/*
 * Click listener that calls PerkDetailsFragment.openUrl with the URL captured when the listener
 * was built, so later changes to the fragment's data do not change the target.
 */
package app.obtavo.ui;

import android.view.View;

public final class PromotionRetryClickListener implements View.OnClickListener {
    public final PerkDetailsFragment fragment;
    public final String url;

    public PromotionRetryClickListener(PerkDetailsFragment perkDetailsFragment, String url) {
        this.fragment = perkDetailsFragment;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.openUrl(this.url);
    }
}
