/*
 * Lets Compose replay MarketChatFragment.RenderPostDetails for a stored resource and retry
 * callback; invoke takes the Composer from its first argument and calls the owning fragment.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.common.model.Resource;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatResourceComposable implements Function2 {
    public final MarketChatFragment owner;
    public final Resource resource;
    public final Function1 onRetry;
    public final int flags;

    public ChatResourceComposable(MarketChatFragment marketChatFragment, Resource resource, Function1 function1, int flags) {
        this.owner = marketChatFragment;
        this.resource = resource;
        this.onRetry = function1;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags, so 0 becomes 1.
        owner.RenderPostDetails(resource, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
