/*
 * Lazily produces one of three values by kind: a new text-field state, a shared executor holder,
 * or a fixed message.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import app.resources2.AppExecutors;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class ChatQrSupplier implements Function0 {
    public final int kind;

    public ChatQrSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call creates a separate state that starts from emptyTextFieldValue; under
                // structural equality, writing an equal value does not count as a change.
                return SnapshotStateKt.mutableStateOf(ChatDefaultsKt.emptyTextFieldValue(), SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // Returns the existing AppExecutors.Singleton.instance instead of creating one.
                return AppExecutors.Singleton.instance;
            default:
                return "refreshOnlineQrCode: Temporarily displaying offline QR code while refreshing.";
        }
    }
}
