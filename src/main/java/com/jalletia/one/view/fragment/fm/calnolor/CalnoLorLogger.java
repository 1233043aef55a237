/*
 * A Function0 that either navigates back or builds a log message, depending on kind. Kind 0 takes
 * a CalnoLorFragment, calls navigateBack on its main activity when one exists, and returns Unit.
 * Kind 1 reads a Bitmap from a MutableState. Kind 2 reports a failed conversion of a
 * QuestionnaireTemplateDbEntity's JSON. Every higher kind describes an ElreRelRequest.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import android.graphics.Bitmap;

import com.jalletia.one.obtavo.model.ElreRelRequest;
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity;
import com.jalletia.one.view.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.github.oshai.kotlinlogging.KLogger;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class CalnoLorLogger implements Function0 {
    public final int kind;
    public final Object payload;

    public CalnoLorLogger(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        // kind selects which action or log message this instance produces
        switch (i) {
            case 0:
                BaseActivity activity = ((CalnoLorFragment) obj).getMainActivity();
                if (activity != null) {
                    int flags = BaseActivity.stableFlags;
                    activity.navigateBack(null);
                }
                break;
            case 1:
                // The bitmap is read when invoke runs, so the message shows the state's current
                // value, not the value it held at construction.
                State bitmapState = (MutableState) obj;
                return "OfflinePaymentScreen: qrBitmap = " + (Bitmap) bitmapState.getValue();
            case 2:
                return "toQuestionnaireTemplate: Failed to convert " + ((QuestionnaireTemplateDbEntity) obj).getJsonData() + " to QuestionnaireTemplate.";
            default:
                // Every kind above 2 ends up here and expects an ElreRelRequest.
                return "createTimeslot: newRequest = " + ((ElreRelRequest) obj);
        }
        return Unit.INSTANCE;
    }
}
