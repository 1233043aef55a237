/*
 * Builds a payment-area log message on demand: kind picks a prefix, and invoke passes that prefix
 * and the cast value to StringLogFormatter or ListConcat.
 */
package app.logmsg;

import strings.StringLogFormatter;

import app.cache.disk.ListConcat;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Log-message lambdas; the kind selects which message is built from the value.
 */
public final class PaymentLogLambda implements Function0 {

    public final int  kind;
    public final Object value;

    public PaymentLogLambda(final Object value, final int kind) {
        this.kind     = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 expect a String value and every other kind expects a List. A mismatched
        // value throws ClassCastException only when invoke runs.
        switch (kind) {
            case 0:
                return StringLogFormatter.format("shouldOverrideUrlLoading: phoneNumber = ", (String) value);
            case 1:
                return StringLogFormatter.format("makePayment: paymentUrl = ", (String) value);
            default:
                return ListConcat.concatWithList("processCentreListResource: officeCentres = ", (List<?>) value);
        }
    }
}
