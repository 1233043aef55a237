/*
 * Packs the full argument list of ChatMessageUi.PostChatScreen, from post id and texts through
 * messages, callbacks and loading state, so Compose can replay the screen as a Function2 of
 * Composer and int. invoke sets the lowest bit of the stored flags and passes the second mask
 * through untouched.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.community.model.PostDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ChatPostComposable implements Function2 {
    public final long postId;
    public final String title;
    public final String description;
    public final PostDetails details;
    public final String author;
    public final List messages;
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function0 onSend;
    public final boolean isLoading;
    public final Function1 onAttach;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameter order mirrors PostChatScreen's and invoke forwards fields positionally, so a new
     * parameter has to go in the same slot in the constructor, the field list and the call.
     */
    public ChatPostComposable(long postId, String title, String description, PostDetails details,
                              String author, List messages, Modifier modifier, Function0 onBack,
                              Function0 onSend, boolean isLoading, Function1 onAttach, int flags, int extraFlags) {
        this.postId = postId;
        this.title = title;
        this.description = description;
        this.details = details;
        this.author = author;
        this.messages = messages;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onSend = onSend;
        this.isLoading = isLoading;
        this.onAttach = onAttach;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing with 1 only sets the lowest bit: flags 6 becomes 7, and flags 1 stays 1.
        int i = flags | 1;
        // extraFlags skips updateChangedFlags and reaches PostChatScreen exactly as given to the
        // constructor.
        int defaults = extraFlags;
        ChatMessageUi.PostChatScreen(postId, title, description, details, author, messages, modifier,
                onBack, onSend, isLoading, onAttach, composer,
                RecomposeScopeImplKt.updateChangedFlags(i), defaults);
        return Unit.INSTANCE;
    }
}
