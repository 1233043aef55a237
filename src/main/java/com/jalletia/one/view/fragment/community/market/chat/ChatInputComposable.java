/*
 * Replays ChatMessageUi.ChannelTopBar with a stored title text, modifier, scroll behavior and
 * click callback whenever Compose invokes it with a Composer; the second argument is cast to
 * Integer but not read.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.TopAppBarScrollBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatInputComposable implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TopAppBarScrollBehavior style;
    public final Function0 onClick;

    public ChatInputComposable(String text, Modifier modifier, TopAppBarScrollBehavior style, Function0 function0, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 1 | 1 is just 1, so the top bar gets the same updateChangedFlags(1) as the other
        // wrappers.
        int i = 1 | 1;
        ChatMessageUi.ChannelTopBar(text, modifier, style, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
