/*
 * Depending on kind, this navigates a LoginActivity to a new SignUpFragment, returns a list's size
 * as an Integer, or builds an onResume log line for a fragment.
 */
package com.jalletia.one.view.activity;

import java.util.List;

import app.view.bridge.JalletiaFragment;
import login.SignUpFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeMessageSupplier implements Function0 {
    public final int kind; public final Object payload;
    public ResumeMessageSupplier(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke() { switch(kind) { case 0: LoginActivity activity = (LoginActivity) payload; BaseActivity.navigateTo$default(activity, new SignUpFragment(), false, 14); return Unit.INSTANCE; case 1: List destinations = (List) payload; return Integer.valueOf(destinations.size()); default: JalletiaFragment fragment = (JalletiaFragment) payload; return "onResume: fragment = " + fragment; } }
}
