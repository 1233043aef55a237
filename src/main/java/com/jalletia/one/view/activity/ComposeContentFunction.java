/*
 * Wraps MainActivity.SetComposeContent as a two-argument function of a Composer and an Integer,
 * returning Unit after the call.
 */
package com.jalletia.one.view.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final MainActivity activity;

    public ComposeContentFunction(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        MainActivity mainActivity = this.activity;
        int i = MainActivity.stable;
        // The flags come from the constant 1, not from the incoming changed value, so every call
        // hands SetComposeContent the same flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        mainActivity.SetComposeContent(composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
