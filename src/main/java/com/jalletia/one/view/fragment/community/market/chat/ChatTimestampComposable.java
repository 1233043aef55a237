/*
 * Stores one timestamp and, whenever Compose invokes it with a Composer, redraws
 * ChatMessageUi.DateHeader for it using flags built from 1; the second argument must be a non-null
 * Integer but is not read.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatTimestampComposable implements Function2 {
    public final long timestamp;

    public ChatTimestampComposable(long timestamp, int changed) {
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatMessageUi.DateHeader(timestamp, composer, i);
        return Unit.INSTANCE;
    }
}
