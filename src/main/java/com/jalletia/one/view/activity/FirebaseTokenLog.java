/*
 * Handles four kinds of value in one no-argument callback. Kind 0 reads the ID token from a
 * completed Firebase token task and logs only whether one exists. Kind 1 stamps a long state with
 * the current time and returns Unit. Kind 2 logs the selected office centre held in a state. Any
 * other kind logs whether a File exists.
 */
package com.jalletia.one.view.activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.jalletia.one.common.model.OfficeCentreInfo;

import java.io.File;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.ble.ui.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirebaseTokenLog implements Function0 {
    public final int kind;
    public final Object value;

    public FirebaseTokenLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object _value = value;
        int _kind = kind;
        switch (_kind) {
            case 0:

                Task<GetTokenResult> getTokenResultTask = (Task<GetTokenResult>) _value;

                int _requestCode = MainActivity.REQUEST_CODE_NONE;

                // The token is a credential, so only whether one was returned is logged.
                String idToken = getTokenResultTask.getResult().getToken();
                return "authenticateToFirebase: ID token = " + (idToken != null ? "<redacted>" : null);

            case 1:
                MutableLongState mutableLongState = (MutableLongState) _value;

                // Stores wall-clock milliseconds, so readers of this state see when this callback
                // last ran.
                mutableLongState.setLongValue(System.currentTimeMillis());

                return Unit.INSTANCE;
        }

        // Kinds 0 and 1 have already returned, so this second switch only separates kind 2 from
        // the File case that follows.
        switch (_kind) {
            case 2:
                MutableState<OfficeCentreInfo> mutableState2 = (MutableState<OfficeCentreInfo>) _value;

                return "ScreenContent: selectedOfficeCentre = " + (OfficeCentreInfo)mutableState2.getValue();
        }

            File file = (File) _value;

            return StringUtils.appendBool("createIntent:     exists = ", file.exists());
    }
}
