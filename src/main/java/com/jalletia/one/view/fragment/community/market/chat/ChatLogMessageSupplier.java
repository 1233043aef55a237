/*
 * Lazily builds one of three log messages from a stored object, with kind deciding how the object
 * is cast and read.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import app.ui.list.FmServiceAction;
import androidx.compose.runtime.MutableState;
import app.security.crypto.CipherTextWrapper;
import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ChatLogMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ChatLogMessageSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                // The state is read when invoke runs, not when the supplier is built; its value
                // may be any Number, so an Int 42 becomes 42L before formatting.
                return LongLogFormatter.format(((Number) ((MutableState) obj).getValue()).longValue(), "ScreenContent: Fetching post details for ");
            case 1:
                return "setupBiometrics: cipherTextWrapper = " + ((CipherTextWrapper) obj);
            default:
                return "layoutContainer.setOnClickListener: action = " + ((FmServiceAction) obj).getAction();
        }
    }
}
