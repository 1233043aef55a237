/*
 * Stores the six arguments of ChatInputKt.ChatInputField and replays them when invoked as a
 * Compose Function2; the Composer comes from the first argument, and the second only has to be a
 * non-null Integer.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ChatHeaderComposable implements Function2 {
    public final int inputMode;
    public final Function1 onBack;
    public final Function0 onMenu;
    public final TextFieldValue params;
    public final Function1 onAction;
    public final boolean enabled;

    public ChatHeaderComposable(int i, Function1 function1, Function0 function0, TextFieldValue value, Function1 function12, boolean z, int changed) {
        inputMode = i;
        onBack = function1;
        onMenu = function0;
        params = value;
        onAction = function12;
        enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are derived from 1 rather than from the int Compose passes, so the input to
        // updateChangedFlags is the same on every replay.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatInputKt.ChatInputField(inputMode, onBack, onMenu, params, onAction, enabled, composer, i);
        return Unit.INSTANCE;
    }
}
