/*
 * A composable lambda that draws the fragment's top-level Content, using the Composer from its
 * first argument and a changed mask derived from the constant 1.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorStateContent implements Function2 {
    public final CalnoLorFragment fragment;

    public CalnoLorStateContent(CalnoLorFragment calnoLorFragment, int i) {
        this.fragment = calnoLorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
