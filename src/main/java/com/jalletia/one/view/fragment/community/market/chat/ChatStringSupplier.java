/*
 * Produces, by kind, a new input-selector state, a loading label, or a fixed key-invalidation
 * message.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class ChatStringSupplier implements Function0 {
    public final int kind;

    public ChatStringSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call creates a fresh state starting at InputSelector.NONE; equal writes are
                // not treated as changes.
                return SnapshotStateKt.mutableStateOf(InputSelector.NONE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return "Loading...";
            default:
                return "getEncryptionCipher: Key invalidated.";
        }
    }
}
