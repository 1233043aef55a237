/*
 * Compose restart lambda that re-runs the chat fragment's observeBlockState with the captured
 * resource and callback when its scope recomposes.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ResourceComposable implements Function2 {
    public final ChatFragment fragment;
    public final Resource resource;
    public final Function1 callback;
    public final int changed;

    public ResourceComposable(ChatFragment fragment, Resource resource, Function1 callback, int changed) {
        this.fragment = fragment;
        this.resource = resource;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The stored changed bits are kept and 1 is ORed in, so a stored value of 4 passes 5 to
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.observeBlockState(this.resource, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
