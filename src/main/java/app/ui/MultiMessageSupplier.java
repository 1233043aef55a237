/*
 * Holds one argument and a selector and, on invoke, either records the current time or returns a
 * log string about the argument. Selector 0 stores System.currentTimeMillis in a MutableLongState
 * and returns Unit. Selectors 1 to 3, and any other value, build text from a Retrofit response, a
 * CalnoLorInfo2, a fragment's QR bitmap or a date.
 */
package app.ui;

import android.graphics.Bitmap;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import java.util.Date;

import app.cyneza.ui2.MobileAccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import auth.coroutines.ResponseStringHelpers;
import auth.coroutines.ToStringHelpers;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class MultiMessageSupplier implements Function0 {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int selector;

    public /* synthetic */ MultiMessageSupplier(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        // The type of arg must match the selector. Otherwise the cast throws ClassCastException.
        switch (this.selector) {
            case 0:
                value = this.arg;
                ((MutableLongState) value).setLongValue(System.currentTimeMillis());
                return Unit.INSTANCE;
            case 1:
                value = this.arg;
                return ResponseStringHelpers.concatResponse("linkTenant: response = ", (Response) value);
            case 2:
                value = this.arg;
                return "toCalnoLorInfo2: object = " + ((CalnoLorInfo2) value);
            case 3:
                value = this.arg;
                // The bitmap is read through the fragment's state when invoke runs, so the message
                // shows whatever value is current, including null.
                return "updateQrImage: qrImage = " + ((Bitmap) ((MutableState) ((MobileAccessFragment) value).getQrBitmap()).getValue());
            default:
                value = this.arg;
                return ToStringHelpers.concatDate("showDatePicker: date = ", (Date) value);
        }
    }
}
