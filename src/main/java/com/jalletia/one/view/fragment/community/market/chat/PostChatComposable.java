/*
 * Compose restart lambda that re-runs the chat fragment's chatContent with the captured subject
 * ID, subject name and post details.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;

import com.jalletia.one.community.model.PostDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PostChatComposable implements Function2 {
    public final ChatFragment fragment;
    public final long subjectId;
    public final String subjectName;
    public final PostDetails postDetails;

    public PostChatComposable(ChatFragment fragment, long subjectId, String subjectName, PostDetails postDetails, int flags) {
        this.fragment = fragment;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.postDetails = postDetails;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags come from the constant 1, and the incoming changed value is only checked for
        // null. The same captured values are therefore passed on every restart.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.chatContent(this.subjectId, this.subjectName, this.postDetails, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
