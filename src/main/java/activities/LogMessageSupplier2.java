/*
 * Deferred log-message builder; kind selects both how the captured value is cast and which message
 * is produced.
 */
package activities;

import app.veltemex.QrCodeRepositoryImpl;
import strings.LongLogFormatter;
import com.jalletia.one.viewxt.ScanResult2;
import kotlin.jvm.functions.Function0;
import strings.IntLogFormatter;
import androidx.compose.foundation.pager.PagerState;

public final class LogMessageSupplier2 implements Function0 {
    public final int kind;
    public final Object value;

    public LogMessageSupplier2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 expects a boxed Integer tab key; a value of any other type fails the cast.
            case 0:
                return "createFragment: tabKey = " + (Integer) this.value;
            case 1:
                // Reads the pager's settled page when invoke runs, not when the supplier was
                // created.
                return IntLogFormatter.format(((PagerState) this.value).getSettledPage(), "CalnoLorListScreen: settledPage = ");
            case 2:
                // Fetches the user id through the repository's auth repository only when the
                // message is built.
                return LongLogFormatter.format(((QrCodeRepositoryImpl) this.value).getAuthRepository().getUserId(), "getVelteMexCode: userId = ");
            // Every kind other than 0, 1 or 2 treats the value as a ScanResult2 and logs its
            // string form.
            default:
                return "registerBarcodeScanner: QR code = " + ((ScanResult2) this.value);
        }
    }
}
