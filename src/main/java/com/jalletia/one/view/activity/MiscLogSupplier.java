/*
 * Builds log lines lazily by kind: a back-stack count from a MainActivity, a vCard's text, or a
 * fragment's polling job, with the target cast when invoke runs.
 */
package com.jalletia.one.view.activity;

import ezvcard.VCard;
import strings.IntLogFormatter;
import app.cyneza.ui2.MobileAccessFragment;

import kotlin.jvm.functions.Function0;

public final class MiscLogSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public MiscLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // IntLogFormatter takes the number before the prefix; a stack of 3 entries yields
                // a line built from 3 and "backStackEntryCount: ".
                return IntLogFormatter.format(((MainActivity) this.target).getSupportFragmentManager().getBackStackEntryCount(), "backStackEntryCount: ");
            case 1:
                return "buildVCardData: vCard = " + ((VCard) this.target);
            default:
                return "startRefreshTimer: launched refreshJob = " + ((MobileAccessFragment) this.target).getPollingJob();
        }
    }
}
