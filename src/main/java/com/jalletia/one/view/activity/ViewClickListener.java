/*
 * Adapts a Kotlin callback to a View click listener bound to one BaseActivity.
 */
package com.jalletia.one.view.activity;

import android.view.View;

import kotlin.jvm.functions.Function0;

import app.view.bridge.KeyboardUtilsKt;

/** @noinspection ALL*/
// Click entry: hide keyboard, then invoke the per-button action.
public final class ViewClickListener implements View.OnClickListener {
    public final BaseActivity activity; public final Function0 action;
    public ViewClickListener(BaseActivity activity, Function0 action) { this.activity = activity; this.action = action; }
    @Override
    public final void onClick(View v) {
        // The keyboard is hidden before the action runs, so the action starts with it already
        // dismissed. The clicked view is ignored.
        KeyboardUtilsKt.hideKeyboard(this.activity);
        this.action.invoke();
    }
}
