/*
 * Builds log messages lazily: invoke returns a string chosen by variant, casting value to the type
 * that variant expects, and does no work until it is called.
 */
package com.jalletia.one.view.activity;

import app.cache.disk.ListConcat;

import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import app.booking.ui.BookingListFragment2;

import kotlin.jvm.functions.Function0;

public final class AccountListLog implements Function0 {
    public final int variant;
    public final Object value;

    public AccountListLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        // Variant picks both the cast applied to value and the message, so a mismatched pairing
        // throws ClassCastException when invoke runs, not when the object is built.
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                int i = BaseActivity.actionBarHeight;
                return str + ".swapFragment: sharedElements = null";
            case 1:
                return ListConcat.concatWithList("fetchAccountList: accountList = ", ((AccountSwitcherDelegate) obj).getAccounts());
            default:
                return "checkIn: fragment = " + ((BookingListFragment2) obj);
        }
    }
}
