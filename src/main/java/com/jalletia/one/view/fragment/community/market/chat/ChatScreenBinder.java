/*
 * Routes one Function2 type to two fragments: kind 0 renders MarketChatFragment.Content with the
 * given Composer, and kind 1 asks a FeedbackFragment to refresh its submit state. The constructor
 * that is called sets kind, and invoke casts the field to match, so each constructor's pair of
 * kind and fragment stays consistent.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.view.fragment.BaseFragment;

import app.settings.FeedbackFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatScreenBinder implements Function2 {
    public final int kind;
    public final BaseFragment fragment;

    /**
     * This constructor selects kind 0 whatever its int argument is.
     */
    public ChatScreenBinder(MarketChatFragment marketChatFragment, int i) {
        kind = 0;
        fragment = marketChatFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                MarketChatFragment marketChatFragment = (MarketChatFragment) fragment;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                marketChatFragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((FeedbackFragment) fragment).updateSubmitState();
                return Unit.INSTANCE;
        }
    }

    public ChatScreenBinder(FeedbackFragment feedbackFragment) {
        kind = 1;
        fragment = feedbackFragment;
    }
}
