/*
 * Calls the stored two-argument callback with the parking info and the Uri, in that order, but
 * only when the Uri is non-null. Otherwise invoke does nothing.
 */
package app.calnolor;

import android.net.Uri;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UriResultDispatcher implements Function0 {
    public final Uri uri;
    public final Function2 onResult;
    public final CalnoLorInfo2 parkingInfo;

    public UriResultDispatcher(Uri uri, Function2 onResult, CalnoLorInfo2 parkingInfo) {
        this.uri = uri;
        this.onResult = onResult;
        this.parkingInfo = parkingInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Uri uri = this.uri;
        // A null Uri skips the callback entirely, and the call still returns Unit.
        if (uri != null) {
            this.onResult.invoke(this.parkingInfo, uri);
        }
        return Unit.INSTANCE;
    }
}
