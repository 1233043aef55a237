/*
 * Builds one of five log strings from a single value chosen by kind, casting the value to the type
 * that kind expects. A mismatched value throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.polling.model.CommonOption;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.cyneza.ui2.MobileAccessFragment;
import polling.repo.QuestionnaireTemplateRepository;
import app.util.ParcelableJsonUtils;

public final class RenewalLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public RenewalLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                CalnoLorInfo2 calnoLorInfo2 = (CalnoLorInfo2) obj;
                // Kind 0 accepts a null info and prints null in place of the JSON.
                return "RenewApplicationScreen:   fromRoute = " + (calnoLorInfo2 != null ? ParcelableJsonUtils.parcelableToJson(calnoLorInfo2) : null);
            case 1:
                return "NewCalnoLorScreen: default startDate = " + (String) obj;
            case 2:
                return "QuestionnaireScreenButtons: option = " + ((CommonOption) obj);
            case 3:
                return "provideAuthRepository: impl = " + ((QuestionnaireTemplateRepository) obj);
            // Any kind other than 0 to 3 expects a MobileAccessFragment.
            default:
                // The retry delay is left-padded with spaces to 15 characters; for example, 3000
                // becomes eleven spaces then 3000, followed by ms. Longer values are kept whole.
                return "updateQrPass: nextRefresh = " + StringsKt.padStart(String.valueOf(((MobileAccessFragment) obj).getRetryDelay()), 15, ' ') + " ms";
        }
    }
}
