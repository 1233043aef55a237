/*
 * Function1 with two behaviours picked by kind. Kind 0 treats arg as an ActivitiesEventsFragment:
 * it logs the incoming ScanResult to the fragment's event log, passes a non-null result to
 * ScanResultKt.onContent with a QrCallback bound to the fragment, and returns Unit. Every other
 * kind passes arg as a Function1 and the input as a Throwable to ExceptionsConstructorKt.b and
 * returns whatever that gives.
 */
package activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.jalletia.one.viewxt.ScanResult;
import com.jalletia.one.viewxt.ScanResultKt;

import app.concierge.PaymentAndScanLog;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class CoroutineErrorHandler implements Function1 {
    public final Object arg;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivitiesEventsFragment activitiesEventsFragment = (ActivitiesEventsFragment) this.arg;
                ScanResult scanResult = (ScanResult) obj;
                // Logging comes before the null check, so a null scan result is still recorded.
                activitiesEventsFragment.eventLog.log(new PaymentAndScanLog(scanResult, 2));
                if (scanResult != null) {
                    ScanResultKt.onContent(scanResult, new QrCallback(activitiesEventsFragment, 0));
                }
                return Unit.INSTANCE;
            }
            default:
                return ExceptionsConstructorKt.b((Function1) this.arg, (Throwable) obj);
        }
    }

    public CoroutineErrorHandler(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }
}
