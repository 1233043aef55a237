/*
 * Builds one of five log-message strings lazily in a single Function0 class. The constructor fixes
 * a captured object and an index, and invoke switches on the index to pick the cast and the
 * formatting helper. Nothing is computed until invoke runs, so the values read from state holders
 * or view models are the ones current at that moment.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.SPRenewPaymentRequest;
import com.jalletia.one.obtavo.model.SpPayableAmountRequest;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;
import androidx.compose.runtime.MutableLongState;

// Several lambdas share this class; index selects which body runs.
public final class CalnoLorLogSupplier implements Function0 {
    public final int index;
    public final Object captured1;

    public CalnoLorLogSupplier(Object captured1, int index) {
        this.index = index;
        this.captured1 = captured1;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.captured1;
        switch (i) {
            case 0:
                return "createApplicationRenewal: request = " + (SPRenewPaymentRequest) obj;
            case 1:
                // Reads the office centre id as a primitive long from the fragment's state holder
                // and passes it first, with the label second, to the formatter.
                return strings.LongLogFormatter.format(
                        ((MutableLongState) ((app.ui.CommunityFragment) obj).getOfficeCentreIdState()).getLongValue(),
                        "onCreate: officeCentreId = ");
            case 2:
                // Converts the request with parcelableToJson before concatenating, unlike the
                // other cases, which use plain concatenation or formatter helpers.
                return "RenewCalnoLorScreen: request = ".concat(app.util.ParcelableJsonUtils.parcelableToJson((SpPayableAmountRequest) obj));
            case 3:
                return auth.coroutines.ResponseStringHelpers.concatResponse("load: response = ", (Response) obj);
            default:
                // Walks view model, repository and config on each call, so the id logged is the
                // one current when invoke runs, not when the supplier was built.
                return strings.AccountLogFormatter.concat("currentAccount: officeCentreId = ",
                        ((AccountSwitcherDelegate) obj).getConfigViewModel().getRepository().getConfig().getCurrentOfficeCentreId());
        }
    }
}
