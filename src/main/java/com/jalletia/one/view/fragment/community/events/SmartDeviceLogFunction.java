/*
 * Performs one of seven actions chosen by kind against a stored value: six build log texts from a
 * fragment's mobile number state, a Spanned, a Resource, an OfficeCentreInfo, a Bundle or, for any
 * kind outside 0 to 5, a SmartDeviceData, while kind 1 calls updateTitle(null) on a MainActivity.
 */
package com.jalletia.one.view.fragment.community.events;

import android.os.Bundle;
import android.text.Spanned;

import androidx.compose.runtime.MutableState;

import strings.StringLogFormatter;
import auth.coroutines.ToStringHelpers;

import com.jalletia.common.model.Resource;
import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.facility.model.SmartDeviceData;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartDeviceLogFunction implements Function0 {
    public final int kind;
    public final Object value;

    public SmartDeviceLogFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                // The number is read from the fragment's Compose state when invoked, so it
                // reflects the latest value, and is cast to String before
                // StringLogFormatter.concat receives it.
                return StringLogFormatter.concat("fetchProfile: profileMobileNumber = ", (String) ((MutableState) ((CommunityEventDetailsFragment) obj).profileMobileNumberState).getValue());
            case 1:
                MainActivity activity = (MainActivity) obj;
                int i2 = BaseActivity.actionBarHeight;
                // This is the only branch with a side effect; a caller that invokes it gets
                // Unit.INSTANCE back instead of text.
                activity.updateTitle(null);
                return Unit.INSTANCE;
            case 2:
                return "htmlToAnnotatedString: spanned = " + ((Spanned) obj);
            case 3:
                return ToStringHelpers.concatResource("uploadPictureToBackend: resource = ", (Resource) obj);
            case 4:
                return "selectedLocation [get]: info = " + ((OfficeCentreInfo) obj);
            case 5:
                return "onBackStackChanged: result = " + ((Bundle) obj);
            default:
                return "updateDetails: smartDeviceData = " + ((SmartDeviceData) obj);
        }
    }
}
