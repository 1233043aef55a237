/*
 * Builds one of five log texts on demand, picking the text and the cast for the stored value by
 * kind; kinds 0 to 3 expect a String, a Compose State holding a UiState, a Uri and a retrofit
 * Response, and any other kind an AccountInfo.
 */
package com.jalletia.one.view.fragment;

import android.net.Uri;

import androidx.compose.runtime.State;

import app.account.MiscUtilsKt;
import app.ui4.UiState;
import strings.KeyBuilder;
import auth.coroutines.ResponseStringHelpers;

import com.jalletia.one.profile.model.AccountInfo;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class ScreenLogFunction implements Function0 {
    public final int kind;
    public final Object value;

    public ScreenLogFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KeyBuilder.build("setAnalyticsScreenName: logEvent.param(screen_class, ", (String) this.value, ")");
            case 1:
                // Reads the State's current value at invoke time, not at construction, so the text
                // shows the state as it is when called.
                return "UnfilteredContent: cartItemsUiState = " + ((UiState) ((State) this.value).getValue());
            case 2:
                return "gallery result: " + (Uri) this.value;
            case 3:
                return ResponseStringHelpers.concatResponse("load: applicationResponse = ", (Response) this.value);
            default:
                return MiscUtilsKt.appendAccountInfo("getUpdatedUserProfileAndAccountList: fetchAccountList -> ", (AccountInfo) this.value);
        }
    }
}
