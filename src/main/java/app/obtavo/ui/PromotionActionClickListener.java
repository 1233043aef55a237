/*
 * Click listener that opens the URL captured at construction through PerkDetailsFragment.openUrl;
 * the URL is fixed when the listener is made, not read at click time.
 */
package app.obtavo.ui;

import android.view.View;

public final class PromotionActionClickListener implements View.OnClickListener {
    public final PerkDetailsFragment fragment;
    public final String url;

    public PromotionActionClickListener(PerkDetailsFragment perkDetailsFragment, String url) {
        this.fragment = perkDetailsFragment;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.openUrl(this.url);
    }
}
