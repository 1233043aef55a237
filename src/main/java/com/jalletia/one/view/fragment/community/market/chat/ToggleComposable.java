/*
 * Compose restart lambda that redraws the jump-to-bottom button with its captured enabled state,
 * click handler and modifier.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ToggleComposable implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public ToggleComposable(boolean enabled, Function0 onClick, Modifier modifier, int changed, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The stored changed bits are kept and 1 is ORed in, so a stored value of 6 passes 7 to
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The stored flags value goes through unchanged as the last argument, separate from the
        // rebuilt changed flags.
        JumpToBottomKt.JumpToBottomButton(this.enabled, this.onClick, this.modifier, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
