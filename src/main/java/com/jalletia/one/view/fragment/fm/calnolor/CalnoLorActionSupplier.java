/*
 * Bundles five no-argument callbacks into one Function0 class. The constructor stores a captured
 * object and an index, and invoke switches on that index to pick the cast and the body. Indices 0
 * and 3 act on a fragment or activity and return Unit. The others return a log message built from
 * the captured value, so each index must be paired with its matching captured type.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import androidx.compose.runtime.MutableState;

// Several lambdas share this class; index selects which body runs.
public final class CalnoLorActionSupplier implements Function0 {
    public final int index;
    public final Object captured1;

    public CalnoLorActionSupplier(Object captured1, int index) {
        this.index = index;
        this.captured1 = captured1;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.captured1;
        switch (i) {
            case 0:
                ((CalnoLorFragment) obj).permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
                return Unit.INSTANCE;
            case 1:
                return "QuestionnaireScreen: response = "
                        + (QuestionnaireResponse) ((MutableState) obj).getValue();
            case 2:
                return "getPagedElreRelInstancesStream: flow = " + (Flow) obj;
            case 3:
                {
                    MainActivity activity = (MainActivity) obj;
                    int mode = MainActivity.DEFAULT_STATE;
                    activity.matchesFragment(null);
                    return Unit.INSTANCE;
                }
            default:
                // Every index outside 0 to 3 lands here, so a wrong index with another captured
                // type fails at this cast.
                return "registerBarcodeScanner: QR code = " + (com.jalletia.one.viewxt.ScanResult2) obj;
        }
    }
}
