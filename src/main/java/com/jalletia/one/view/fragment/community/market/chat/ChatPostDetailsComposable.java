/*
 * Keeps the arguments of ChatMessageUi.PostSummaryCard, including a painter and a click callback,
 * and replays the card when Compose invokes it with a Composer; the int argument is only checked
 * to be a non-null Integer.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.community.model.PostDetails;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatPostDetailsComposable implements Function2 {
    public final long postId;
    public final String title;
    public final String description;
    public final PostDetails details;
    public final Painter state;
    public final Function0 onClick;
    public final boolean isLoading;
    public final int flags;

    /**
     * isLoading and the callback are fixed at construction, so a changed value needs a new
     * instance.
     */
    public ChatPostDetailsComposable(long postId, String title, String description,
                                     PostDetails details, Painter state, Function0 onClick, boolean isLoading, int flags) {
        this.postId = postId;
        this.title = title;
        this.description = description;
        this.details = details;
        this.state = state;
        this.onClick = onClick;
        this.isLoading = isLoading;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the wrappers that use the constant 1, this one keeps the caller's flags and sets
        // only the lowest bit, so flags 4 becomes 5 before updateChangedFlags.
        int i = flags | 1;
        ChatMessageUi.PostSummaryCard(postId, title, description, details, state, onClick, isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
