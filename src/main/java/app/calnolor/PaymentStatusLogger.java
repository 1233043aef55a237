/*
 * Builds a log message when invoke runs. Kind 0 reports whether the stored info's car park allows
 * online payment. Every other kind formats the load size of the stored paging parameters.
 */
package app.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.obtavo.model.SpCarParkInfo;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;
import androidx.paging.PagingSource;

public final class PaymentStatusLogger implements Function0 {
    public final Object value;
    public final int kind;

    public PaymentStatusLogger(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 requires a CalnoLorInfo2 value and any other kind the paging value. A
        // mismatched kind and value throws ClassCastException.
        switch (this.kind) {
            case 0:
                SpCarParkInfo carPark = ((CalnoLorInfo2) this.value).getCarPark();
                StringBuilder sb = new StringBuilder();
                sb.append("CalnoLorDetailsScreen: allowOnlinePayment = ");
                // With no car park, the text null is appended instead of a flag, and no exception
                // is thrown.
                sb.append(carPark != null ? Boolean.valueOf(carPark.getAllowOnlinePayment()) : null);
                return sb.toString();
            default:
                // IntLogFormatter.format takes the number first and the prefix second.
                return IntLogFormatter.format(((PagingSource.LoadParams) this.value).getLoadSize(), "load: loadSize = ");
        }
    }
}
