/*
 * Hands the payment reference and a bitmap to a two-argument callback. The bitmap is read from
 * Compose state at the moment of the call.
 */
package app.calnolor;

import android.graphics.Bitmap;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import rx.EventChannel;

public final class PaymentReceiptShareAction implements Function0 {

    public final Function2 callback;

    public final CalnoLorInfo2 calnoLorInfo;

    public final MutableState bitmapState;

    public PaymentReceiptShareAction(Function2 function2, CalnoLorInfo2 calnoLorInfo2, MutableState mutableState) {
        this.callback = function2;
        this.calnoLorInfo = calnoLorInfo2;
        this.bitmapState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventChannel channel = PaymentScreensKt.getLocalPaymentStyle();
        Bitmap bitmap = (Bitmap) this.bitmapState.getValue();
        // The action does nothing until the state holds a bitmap.
        if (bitmap != null) {
            String str = this.calnoLorInfo.getReferenceNo();
            if (str == null) {
                // Fallback used when the info has no reference number, so the callback never gets
                // a null first argument.
                str = "PAYNOW";
            }
            this.callback.invoke(str, bitmap);
        }
        return Unit.INSTANCE;
    }
}
