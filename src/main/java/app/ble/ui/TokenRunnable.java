/*
 * Activates a card on the fragment when run, pairing the stored token with the seos ID read from
 * the fragment's companion at run time.
 */
package app.ble.ui;

import com.jalletia.mobileaccess.MobileAccessActivationFragment;

public final class TokenRunnable implements Runnable {
    public final MobileAccessActivationFragment activity;
    public final String token;

    public TokenRunnable(MobileAccessActivationFragment activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void run() {
        String token = this.token;
        String seosId = MobileAccessActivationFragment.Companion.getSeosId2();
        this.activity.activateCard(token, seosId);
    }
}
