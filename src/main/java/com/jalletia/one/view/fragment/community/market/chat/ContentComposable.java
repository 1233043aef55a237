/*
 * A composable lambda that draws the chat input bar. It passes the stored onChange callback, the
 * modifier and the onDone callback to ChatInputKt.ChatInputBar, along with the Composer taken from
 * the first argument.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ContentComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 onDone;
    public final Function1 onChange;

    public ContentComposable(Function1 function1, Modifier modifier, Function0 function0, int i) {
        this.onChange = function1;
        this.modifier = modifier;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask comes from the constant 1 through updateChangedFlags, not from the
        // second argument, so every call passes the same mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatInputKt.ChatInputBar(this.onChange, this.modifier, this.onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
