package com.jalletia.one.view.fragment;

import androidx.annotation.Nullable;

import app.view.bridge.JalletiaFragment;
import com.jalletia.one.view.activity.BaseActivity;

/**
 * Declares getMainActivity in Java, so that Kotlin code reads it as the property mainActivity too,
 * with the narrower type a screen gives it (MainActivity, LoginActivity).
 */
public abstract class HostedFragment extends JalletiaFragment {

    @Nullable
    public abstract BaseActivity getMainActivity();
}
