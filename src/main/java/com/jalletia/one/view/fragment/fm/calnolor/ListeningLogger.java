/*
 * Builds one of two log messages from a Parcelable payload: kind 0 describes a CalnoLorInfo2 for a
 * screenshot upload, and any other kind describes an AccountInfo for listening.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import android.os.Parcelable;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.profile.model.AccountInfo;

import kotlin.jvm.functions.Function0;

public final class ListeningLogger implements Function0 {
    public final int kind;
    public final Parcelable parcelable;

    public ListeningLogger(Parcelable parcelable, int i) {
        this.kind = i;
        this.parcelable = parcelable;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Parcelable parcelable = this.parcelable;
        // Kind 0 expects a CalnoLorInfo2 payload. Every other kind expects an AccountInfo, or
        // the cast throws.
        switch (i) {
            case 0:
                return "uploadPaymentScreenshot: info = ".concat(qc.x_2.a((CalnoLorInfo2) parcelable));
            default:
                // The + concatenation prints "null" for a null account instead of throwing.
                return "startListening: account = " + (AccountInfo) parcelable;
        }
    }
}
