/*
 * Returns a fixed string per kind code and holds no value. Kind 2 returns Unit instead of text,
 * and every kind above 5 falls to the default onViewCreated message.
 */
package com.jalletia.one.view.activity;

import android.net.Uri;

import com.jalletia.one.JalletiaApp;
import com.jalletia.one.utils.InternalStorageContentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingFormFragment implements Function0 {
    public final int kind;

    public BookingFormFragment(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Negative kinds also reach the default branch, since no case matches them.
        switch (this.kind) {
            case 0:
                int i = BaseActivity.actionBarHeight;
                return "setAccount: Switching account...";
            case 1:
                return "updateData: Refreshing `no response` data...";
            case 2:
                return Unit.INSTANCE;
            case 3:
                int i2 = JalletiaApp.DEFAULT_FLAG;
                return "onResume: App in foreground";
            case 4:
                Uri uri = InternalStorageContentProvider.contentUri;
                return "onCreate:";
            // Kind 5 reports a cancelled biometric setup; the class only supplies the text and
            // does no biometric work.
            case 5:
                return "setupBiometrics: user cancelled";
            default:
                return "onViewCreated:";
        }
    }
}
