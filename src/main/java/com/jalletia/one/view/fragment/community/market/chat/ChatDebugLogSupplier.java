/*
 * Defers building one of four debug strings from a stored object, with kind picking both the label
 * and the type the object is cast to; the concatenation, and the getSelectedUnit call in the last
 * case, happen only when invoke runs.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.community.model.domain.ChatMessage;
import com.jalletia.one.community.model.domain.ChatSubject;
import com.jalletia.one.view.utils.SecurityGuardManager;

import elrerel.NewAdHocExtensionFragment;

import kotlin.jvm.functions.Function0;

public final class ChatDebugLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ChatDebugLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A value whose type does not match its kind throws ClassCastException here; kinds other
        // than 0 to 2 all take the fragment branch.
        switch (this.kind) {
            case 0:
                return "ScreenContent: rtdb = " + ((ChatMessage) this.value);
            case 1:
                return "getChatSubjectsFlow:     sending " + ((ChatSubject.Content) this.value);
            case 2:
                return "handleLoginSuccess: type = " + ((SecurityGuardManager.SecurityType) this.value);
            default:
                return "fragmentResultListener: selectedUnit = " + ((NewAdHocExtensionFragment) this.value).getSelectedUnit();
        }
    }
}
