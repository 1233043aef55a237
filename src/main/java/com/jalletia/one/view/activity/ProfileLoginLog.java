/*
 * Builds a log message from one value whose type depends on kind. Kind 0 takes a
 * QuestionnaireResponse state, 1 a VCard, 2 a LoginType and 3 a CipherTextWrapper. Any other kind
 * takes a NewRecurringExtensionFragment. Every kind returns text, formatted by concatenation or by
 * the JSON and list helpers.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.utils.LoginType;

import ezvcard.VCard;

import androidx.compose.runtime.MutableState;
import app.security.crypto.CipherTextWrapper;
import app.network3.ListLogFormatter;
import elrerel.NewRecurringExtensionFragment;
import app.util.ParcelableJsonUtils;
import kotlin.jvm.functions.Function0;

public final class ProfileLoginLog implements Function0 {
    public final int kind;
    public final Object value;

    public ProfileLoginLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object _value = value;
        int _kind = kind;
        switch (_kind) {
            case 0:
                MutableState<QuestionnaireResponse> mutableState = (MutableState<QuestionnaireResponse>) _value;

                int _requestCode = MainActivity.REQUEST_CODE_NONE;

                // withSelectedOptionsOnly is applied before the JSON conversion, and a state
                // holding null throws NullPointerException here.
                return "PollSheet: questionnaireResponse = ".concat(ParcelableJsonUtils.parcelableToJson(mutableState.getValue().withSelectedOptionsOnly()));

            case 1:
                return "buildLocalUserProfileVCardData: titles = " + ((VCard) _value).getTitles();

            case 2:
                LoginType loginType = (LoginType) _value;

                return "handleLoginSuccess: loginType = " + loginType;

            case 3:
                CipherTextWrapper ctw = (CipherTextWrapper) _value;

                return "mev:     ctw => " + ctw;

        }
        NewRecurringExtensionFragment newRecurringExtensionFragment = (NewRecurringExtensionFragment) _value;

        // Logs the fragment's getSelectedAhus list through ListLogFormatter.appendList, with the
        // label passed as the second argument.
        return ListLogFormatter.appendList(newRecurringExtensionFragment.getSelectedAhus(), "setupUi: selectedAhus = ");
    }
}
