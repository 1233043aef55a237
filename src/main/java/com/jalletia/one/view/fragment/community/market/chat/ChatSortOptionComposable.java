/*
 * Defers a ChatListKt.ChatSubjectItem call: the constructor keeps the subject details, painter and
 * two callbacks, and invoke draws them with the Composer passed in.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatSortOptionComposable implements Function2 {
    public final SubjectDetails state;
    public final Painter info;
    public final Function1 onSelect;
    public final Function1 onDismiss;

    public ChatSortOptionComposable(SubjectDetails subjectDetails, Painter imagePainter, Function1 function1, Function1 function12, int changed) {
        state = subjectDetails;
        info = imagePainter;
        this.onSelect = function1;
        this.onDismiss = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails this cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument to updateChangedFlags is 1 on every call, because neither the Integer
        // argument nor the constructor's int is consulted.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatListKt.ChatSubjectItem(state, info, onSelect, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
