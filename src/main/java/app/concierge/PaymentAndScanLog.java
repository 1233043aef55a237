/*
 * Builds diagnostic strings lazily for payment, scanning, questionnaire, paging, account and
 * device-list events. The kind given at construction selects the branch, and the captured object
 * is cast to that branch's type only inside invoke. A kind and object that do not match therefore
 * surface as a ClassCastException when the message is built. Most branches concatenate, which
 * prints null values as "null", while a few delegate to the shared formatters.
 */
package app.concierge;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.paging.PagingSource;

import surveys.QuestionnaireFragment;

import com.jalletia.common.model.Resource;
import com.jalletia.one.facility.model.SmartDeviceListInfo;
import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.viewxt.ScanResult2;


import strings.IntLogFormatter;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;
import androidx.compose.foundation.pager.PagerState;

public final class PaymentAndScanLog implements Function0 {
    public final int kind;
    public final Object captured;

    public PaymentAndScanLog(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 expects a Uri, 1 a CalnoLorInfo2, 2 a ScanResult2, 3 a Date, 4 a
        // QuestionnaireFragment, 5 a PagerState, 6 a PagingSource.LoadResult, 7 a String, 8 a
        // Resource, and any other value a SmartDeviceListInfo.
        switch (this.kind) {
            case 0:
                // Concatenation calls the Uri's toString, so the text shows the whole Uri.
                return "processImageAsync: image: " + (Uri) this.captured;
            case 1:
                return "performOnlinePayment: info = " + ((CalnoLorInfo2) this.captured);
            case 2:
                return "registerBarcodeScanner: QR code = " + ((ScanResult2) this.captured);
            case 3:
                return "requestInAppReview: today = " + (Date) this.captured;
            case 4:
                // Reads the fragment's questionnaire holder through MutableState and logs its current
                // value at the time of logging.
                return "getQuestionnaire: currentQuestionnaire = " + ((Questionnaire) ((MutableState) ((QuestionnaireFragment) this.captured).questionnaire).getValue());
            case 5:
                // The settled page is read when the message is built; this formatter takes the
                // number first and the prefix second.
                return IntLogFormatter.format(((PagerState) this.captured).getSettledPage(), "QuestionnaireScreenContent: settledPage = ");
            case 6:
                return "load: result = " + ((PagingSource.LoadResult) this.captured);
            case 7:
                return StringLogFormatter.format("startListening: officeCentreCode = ", (String) this.captured);
            case 8:
                String message = ((Resource) this.captured).getMessage();
                // A non-null message is placed on its own line after the prefix; for example, a
                // message "timeout" is passed as "\ntimeout". A null message is passed as null.
                return StringLogFormatter.format("setCurrentAccount: Failed to switch account in backend.", message != null ? "\n".concat(message) : null);
            default:
                // Kind 9 and any value outside 0 to 8 land here.
                return "subscribeToRtdb: info = " + ((SmartDeviceListInfo) this.captured);
        }
    }
}
