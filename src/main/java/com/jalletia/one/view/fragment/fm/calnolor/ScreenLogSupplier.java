/*
 * Returns one of four log strings chosen by kind, casting the single value to the type that kind
 * expects. A mismatched value throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.view.fragment.fm.calnolor.components.PaymentType;
import com.jalletia.one.viewxt.ScanResult2;

import kotlin.jvm.functions.Function0;
import androidx.paging.PagingSource;
import androidx.compose.runtime.MutableState;

public final class ScreenLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ScreenLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                // Kind 0 takes the fragment and logs the info its details state holds at invoke
                // time.
                return "NewApplicationScreen: onUpdate = " + ((CalnoLorInfo2) ((MutableState) ((CalnoLorFragment) obj).detailsInfoState).getValue());
            case 1:
                return "CalnoLorDetailsScreen: paymentMode = " + ((PaymentType) obj);
            case 2:
                return "load: result = " + ((PagingSource.LoadResult) obj);
            // Any kind other than 0 to 2, negatives included, expects a scan result.
            default:
                return "locationScanningBarcodeScanner: QR code = " + ((ScanResult2) obj);
        }
    }
}
