/*
 * Builds one debug log line lazily from a held value: the kind fixed at construction picks both
 * the message prefix and the type the value is cast to, and invoke returns the finished String.
 * Some branches join by plain concatenation, others go through shared formatter helpers that take
 * the prefix and the value.
 */
package com.jalletia.one.facility.viewmodel;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.one.community.model.PostDetails;
import com.jalletia.one.view.fragment.BaseFragment;
import com.jalletia.one.viewxt.ScanResult2;
import auth.coroutines.ResponseStringHelpers;
import auth.coroutines.ToStringHelpers;
import strings.StringLogFormatter;
import strings.AccountLogFormatter;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class ValueLogSupplier implements Function0<Object> {
    public final int kind;
    /**
     * Must be of the type its kind's branch casts to, or invoke throws ClassCastException; a null
     * passes any cast.
     */
    public final Object target;

    public ValueLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ToStringHelpers.concatResource("getBookingCredits: maxCreditsData = ", (Resource) target);
            case 1: {
                // A null host activity is concatenated as "null" rather than failing.
                Object activity = ((BaseFragment) target).hostActivity();
                return "onConfigureBottomBar: fragmentActivity = " + activity;
            }
            case 2: {
                Object details = (PostDetails) target;
                return "fragmentResultListener: updatedDetails = " + details;
            }
            case 3: {
                Long officeCentreId = (Long) target;
                return AccountLogFormatter.format("initialize: officeCentreId = ", officeCentreId);
            }
            case 4: {
                Response response = (Response) target;
                return ResponseStringHelpers.concatResponse("load: instanceResponse = ", response);
            }
            case 5: {
                Object status = (Status) target;
                return "getUpdatedUserProfileAndAccountList: getUserProfile -> " + status;
            }
            case 6: {
                Object scanResult = (ScanResult2) target;
                return "registerBarcodeScanner: QR code = " + scanResult;
            }
            // Kind 7 and any other unlisted value, negative ones included, land here and cast the
            // value to String.
            default:
                return StringLogFormatter.format("hasNoAuthorizationHeader: requestMethod = ", (String) target);
        }
    }
}
