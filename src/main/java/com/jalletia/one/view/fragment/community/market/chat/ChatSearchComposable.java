/*
 * Holds a subject's details, painter, and select and dismiss callbacks. When invoked as a Compose
 * Function2, it renders them through ChatListKt.ChatSubjectItem with the Composer it is given.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatSearchComposable implements Function2 {
    public final SubjectDetails state;
    public final Painter info;
    public final Function1 onSelect;
    public final Function1 onDismiss;

    public ChatSearchComposable(SubjectDetails subjectDetails, Painter imagePainter, Function1 function1, Function1 function12, int changed) {
        state = subjectDetails;
        info = imagePainter;
        onSelect = function1;
        onDismiss = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument matters; the second is cast to Integer and dropped, and flags
        // are rebuilt from the constant 1 on every call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatListKt.ChatSubjectItem(state, info, onSelect, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
