/*
 * Builds one of three log messages from a stored value when invoke runs, with kind selecting how
 * the value is read. The three readings are a car park's offline-payment flag, a paging load
 * result, or a resource's error message.
 */
package app.calnolor;

import com.jalletia.common.model.Resource;
import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.obtavo.model.SpCarParkInfo;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;
import androidx.paging.PagingSource;

public final class PaymentAccountLogger implements Function0 {
    public final Object value;
    public final int kind;

    public PaymentAccountLogger(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 needs a CalnoLorInfo2, kind 1 the paging result, and any other kind a
        // Resource. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                SpCarParkInfo carPark = ((CalnoLorInfo2) value).getCarPark();
                StringBuilder sb = new StringBuilder();
                sb.append("CalnoLorDetailsScreen: allowOfflinePayment = ");
                // A missing car park appends the text null, so the line ends in "= null" rather
                // than throwing.
                sb.append(carPark != null ? Boolean.valueOf(carPark.getAllowOfflinePayment()) : null);
                return sb.toString();
            case 1:
                // Concatenation uses the result's toString, and a null value yields "load: result
                // = null".
                return "load: result = " + ((PagingSource.LoadResult) value);
            default:
                String message = ((Resource) value).getMessage();
                // A null message passes null to join. Otherwise the message gets a leading newline
                // character before joining, so "timeout" is joined as a newline followed by
                // "timeout".
                return StringLogFormatter.join("fetchAccountList: Error fetching list.", message != null ? "\n".concat(message) : null);
        }
    }
}
