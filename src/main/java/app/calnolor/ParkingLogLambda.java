/*
 * Builds a log message from a captured holder, chosen by variant. Variant 0 expects a MutableState
 * holding CalnoLorInfo2 and formats its start date. Any other variant expects a
 * MobileAccessFragment and prints the bitmap held in its QR state.
 */
package app.calnolor;

import android.graphics.Bitmap;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import strings.StringLogFormatter;
import app.cyneza.ui2.MobileAccessFragment;
import rx.EventChannel;

public final class ParkingLogLambda implements Function0 {
    public final int variant;
    public final Object value;

    public ParkingLogLambda(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The state is read when the message is built, not when the lambda is created, so
                // the message shows the latest value.
                State state = (MutableState) this.value;
                return StringLogFormatter.format("NewCalnoLorScreen: startDate = ", ((CalnoLorInfo2) state.getValue()).getStartDate());
            }
            default:
                // The result of getQrBitmap is cast to MutableState; a value of another type there
                // throws ClassCastException.
                return "updateQrPass: qrImage = " + ((Bitmap) ((MutableState) ((MobileAccessFragment) this.value).getQrBitmap()).getValue());
        }
    }
}
