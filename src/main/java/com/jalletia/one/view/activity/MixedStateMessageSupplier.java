/*
 * Formats one of three messages from the stored value by kind: a login error code, the community
 * fragment's selected tab, or a tenant QR code for kind 2 and above.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.view.fragment.community.CommunityScreenTab;

import app.ui.CommunityFragment;
import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;
import androidx.compose.runtime.MutableState;

public final class MixedStateMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MixedStateMessageSupplier(Object value, int kind) {
    	this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                int i2 = SplashActivity.REQUEST_CODE_NONE;
                // A null errorCode prints as null.
                return "showLoginScreen: errorCode = " + num;
            case 1:
                // Casts getSelectedTab to a Compose MutableState and reads its value, so the
                // message shows the tab at invoke time, not at construction.
                return "LaunchedEffect: tab = " + ((CommunityScreenTab) ((MutableState) ((CommunityFragment) obj).getSelectedTab()).getValue());
            default:
                return StringLogFormatter.format("verifyTenant: qrCode = ", (String) obj);
        }
    }
}
