/*
 * Builds a log message from one value whose expected type depends on kind, or for kind 3 runs a
 * state update. Kinds 0, 1, 2, 4 and 5 format a phone number, a camera Uri, an id list, a feedback
 * page entity and a cipher wrapper. Kind 3 sets a state to true and returns Unit. Any other kind
 * formats an AccountInfo.
 */
package com.jalletia.one.view.activity;

import android.net.Uri;

import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoRemotePageEntity;

import java.util.List;

import androidx.compose.runtime.MutableState;
import app.security.crypto.CipherTextWrapper;
import rx.EventChannel;
import app.signup.SignupScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixedLogMessages implements Function0 {
    public final int kind;
    public final Object value;

    public MixedLogMessages(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int _kind = kind;
        Object _value = value;
        switch (_kind) {
            case 0:
                String phoneNumber = (String) _value;
                int _actionBarHeight = BaseActivity.actionBarHeight;
                return "dialNumber: phoneNumber = " + phoneNumber;

            case 1:
                return "camera result: " + (Uri) _value;

            case 2:
                return "saveVelteMexData: ids = " + (List<String>) _value;

            case 3:
                MutableState mutableBooleanState2 = (MutableState) _value;
                EventChannel eventChannel = SignupScreenKt.eventChannel;
                // Kind 3 is the only branch with a side effect and the only one that returns Unit
                // instead of a String.
                mutableBooleanState2.setValue(true);
                return Unit.INSTANCE;

            case 4:
                return "getCurrentPage: page = " + (BelbeToFeedbackInfoRemotePageEntity) _value;

            case 5:
                return "useAppPasswordForNextLogin: wrapper = " + (CipherTextWrapper) _value;

            default:
                // Kinds 6 and up, and negative kinds, need an AccountInfo or null here, or the
                // cast throws.
                return "getSignUpTenantList: selectedAccount = " + (AccountInfo) _value;
        }
    }
}
