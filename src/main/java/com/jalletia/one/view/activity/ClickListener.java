/*
 * Click listener that hides the soft keyboard for the given activity, then runs the supplied
 * action.
 */
package com.jalletia.one.view.activity;

import android.view.View;

import app.view.bridge.KeyboardUtilsKt;
import kotlin.jvm.functions.Function0;

public final class ClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final Function0 action;

    public ClickListener(BaseActivity baseActivity, Function0 function0) {
        this.activity = baseActivity;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden first, so the action runs with it already dismissed; the action's
        // return value is discarded.
        KeyboardUtilsKt.hideKeyboard(this.activity);
        this.action.invoke();
    }
}
