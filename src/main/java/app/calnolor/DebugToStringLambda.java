/*
 * Builds one of four debug log messages from a single captured value. The variant picks both the
 * message prefix and the type the value is cast to. Variants 0, 1 and 2 are matched explicitly,
 * and every other variant is treated as the timeslot case.
 */
package app.calnolor;

import com.jalletia.one.facility.model.QrCode;
import com.jalletia.one.obtavo.model.ElreRelTimeslot;
import com.jalletia.one.polling.model.ResponseOption;

import kotlin.jvm.functions.Function0;

public final class DebugToStringLambda implements Function0 {

    public final int variant;

    public final Object value;

    public DebugToStringLambda(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value's type must match the variant: a value of another type throws
        // ClassCastException, while a null value is appended as the text null.
        switch (this.variant) {
            case 0:
                // Concatenating a byte array prints its type and identity hash, not its contents.
                return "OfflinePaymentScreen: image = " + ((byte[]) this.value);
            case 1:
                StringBuilder sb = new StringBuilder("QuestionnaireScreenButtons: responseOption = ");
                ResponseOption responseOption = (ResponseOption) this.value;
                sb.append(responseOption);
                return sb.toString();
            case 2:
                StringBuilder sb2 = new StringBuilder("updateQrCode: qrCode = ");
                QrCode qrCode = (QrCode) this.value;
                sb2.append(qrCode);
                return sb2.toString();
            default:
                StringBuilder sb3 = new StringBuilder("createTimeslot: newTimeslot = ");
                ElreRelTimeslot elreRelTimeslot = (ElreRelTimeslot) this.value;
                sb3.append(elreRelTimeslot);
                return sb3.toString();
        }
    }
}
