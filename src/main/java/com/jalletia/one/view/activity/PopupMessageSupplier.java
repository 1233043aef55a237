/*
 * Returns one of three fixed log strings chosen by kind.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class PopupMessageSupplier implements Function0 {
    public final int kind;
    public PopupMessageSupplier(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() { switch(kind) { case 0: return "swapFragment: replacing with new fragment"; case 1: return "getPopupList: showOnlyMobilePopUpViewed = " + false; default: return ">>>QRCode -offline 3"; } }
}
