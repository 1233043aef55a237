/*
 * Defers one small task on a single payload, chosen by the index fixed at construction. Most
 * indexes build a log String about the payload, while two update a Compose state and return Unit.
 * A payload of the wrong type is only detected when invoke runs, as a ClassCastException from that
 * branch's cast.
 */
package app.flow.lazy;

import android.os.Bundle;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import auth.coroutines.ResponseStringHelpers;

import com.jalletia.one.common.model.SystemData;
import com.jalletia.one.view.activity.SplashActivity;

import ezvcard.VCard;

import strings.StringLogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import rx.EventChannel;


import app.ui.PelsaNoKt;

public final class TaggedBundleFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public TaggedBundleFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        switch (index) {
            case 0:
                return ResponseStringHelpers.concatResponse("getSmartDeviceInfo: initialResult = ", (Response) this.payload);
            case 1:
                Bundle extras = (Bundle) this.payload;
                int splashMarker = SplashActivity.initMarker;
                return "handleIntent: extras = " + extras;
            case 2:
                // Sets the held boolean state to false through the helper, so every call after the
                // first leaves it unchanged.
                PelsaNoKt.setBooleanState((MutableState) this.payload, false);
                return Unit.INSTANCE;
            case 3:
                MutableLongState timestampState = (MutableLongState) this.payload;
                // The clock is read on each invoke, so one function kept and called twice stores
                // two different timestamps.
                long currentTimeMillis = System.currentTimeMillis();
                timestampState.setLongValue(currentTimeMillis);
                return Unit.INSTANCE;
            case 4:
                return "buildLocalUserProfileVCardData: kind = " + ((VCard) this.payload).getKind();
            case 5:
                return StringLogFormatter.concat("fragmentResultListener: key = ", (String) this.payload);
            default:
                // Every index above 5, and any negative index, lands here and expects a SystemData
                // payload.
                return "taggggg 1 " + ((SystemData) this.payload);
        }
    }
}
