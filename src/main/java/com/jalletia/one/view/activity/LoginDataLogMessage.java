/*
 * Turns the stored value into one message per caseId. Case 0 formats login data read through
 * UserPrefs. The other cases append the value's toString to a fixed prefix. A value paired with
 * the wrong id fails with ClassCastException only when invoke runs, not at construction.
 */
package com.jalletia.one.view.activity;

import androidx.paging.LoadType;

import activities.ActivitiesFragment;
import strings.StringLogFormatter;
import app.session.UserPrefs;

import com.jalletia.one.config.model.InitializationResponse;
import com.jalletia.one.viewxt.ScanResult2;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * value must match caseId: a SplashActivity for 0, a ScanResult2 for 1, an AddOnStates for 2, and
 * a LoadType for any other id.
 */
public final class LoginDataLogMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public LoginDataLogMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String strFormat;
        switch (this.caseId) {
            case 0:
                BaseActivity splashActivity = (SplashActivity) this.value;
                int i = SplashActivity.REQUEST_CODE_NONE;
                // The shared preferences are read on each invoke, so the text shows the login data
                // saved at that moment, not at construction.
                strFormat = StringLogFormatter.format("login: loginData = ", UserPrefs.getLoginData(splashActivity.getSharedPrefs()));
                break;
            case 1:
                ScanResult2 scanResult = (ScanResult2) this.value;
                List<Integer> list = ActivitiesFragment.TAB_POSITIONS;
                strFormat = "registerBarcodeScanner: QR code = " + scanResult;
                break;
            case 2:
                strFormat = "readCachedInitializationData: cachedAddOns = " + ((InitializationResponse.AddOnStates) this.value);
                break;
            default:
                strFormat = "load: loadType = " + ((LoadType) this.value);
                break;
        }
        return strFormat;
    }
}
