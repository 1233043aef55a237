/*
 * Dialog button handler that asks the MainActivity hosting the captured PromoRedemptionFragment to
 * match a fragment, passing null; which button was pressed is ignored.
 */
package app.obtavo.ui;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class DialogNavigateClickListener implements DialogInterface.OnClickListener {
    public final PromoRedemptionFragment fragment;

    public DialogNavigateClickListener(PromoRedemptionFragment promoRedemptionFragment) {
        this.fragment = promoRedemptionFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.fragment.getMainActivity();
        // A detached fragment yields no MainActivity, and then the click does nothing.
        if (mainActivity != null) {
            int stability = BaseActivity.stability;
            mainActivity.matchesFragment(null);
        }
    }
}
