package app.opc.ui;

import strings.StringLogFormatter;

import com.google.zxing.Result;

import kotlin.jvm.functions.Function0;

/**
 * Log-message lambdas for OPC functions.
 *
 * <ul>
 *   <li>kind 0 — {@code "SearchBottomSheet: searchTerm = " + String}
 *   <li>other — {@code "processUploadedImage: QR = " + (text or "null")}
 * </ul>
 */
public final class SearchLogLambda implements Function0 {

    public final int kind;
    public final Object value;

    public SearchLogLambda(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        String qrText;
        switch (kind) {
            case 0:
                // Kind 0 requires value to be a String or null.
                return StringLogFormatter.format(
                        "SearchBottomSheet: searchTerm = ", (String) value);
            default:
                // A null value skips the Result cast and passes null text to the formatter; any
                // non-null value must be a zxing Result.
                qrText = value != null ? ((Result) value).getText() : null;
                return StringLogFormatter.format(
                        "processUploadedImage: QR = ", qrText);
        }
    }
}
