/*
 * Handles view clicks by a kind fixed at construction; the clicked view is ignored and only the
 * stored target decides what happens, cast to its branch's type at click time.
 */
package com.jalletia.one.view.activity;

import android.view.View;

import app.accountsetup.ObtaVoFragment;
import app.fragments.NotificationsFragment;

/**
 * Click handler keyed by kind: 0 calls matchesFragment(null) on a BaseActivity target, any other
 * value opens notifications from an ObtaVoFragment.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) target;
                int actionBarHeight = BaseActivity.actionBarHeight;
                activity.matchesFragment(null);
                return;
            }
            default: {
                // When the fragment yields no MainActivity the click does nothing.
                MainActivity mainActivityFromHost = ((ObtaVoFragment) target).getMainActivity();
                if (mainActivityFromHost != null) {
                    // Opens a new NotificationsFragment instance on each click through
                    // BaseActivity.navigateTo, passing true and 6 as given.
                    BaseActivity.navigateTo(mainActivityFromHost, new NotificationsFragment(), true, 6);
                    return;
                }
                return;
            }
        }
    }
}
