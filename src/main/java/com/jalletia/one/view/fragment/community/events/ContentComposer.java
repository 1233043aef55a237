/*
 * Compose restart lambda that re-runs the fragment's renderScreen with the composer it is given.
 * The Integer second argument is only cast, and the flags passed on are always
 * updateChangedFlags(1).
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposer implements Function2 {
    public final CommunityEventDetailsFragment fragment;

    public ContentComposer(CommunityEventDetailsFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        this.fragment.renderScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
