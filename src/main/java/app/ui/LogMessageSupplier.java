/*
 * Produces one of six log strings chosen by kind, each built from the captured object: an account,
 * a payable-amount request as JSON, a landlord id, a common option's selection list, a data list
 * or a URL scheme. Kinds 0 to 4 are matched one by one. Any other kind, including negatives, takes
 * the data-list branch.
 */
package app.ui;

import app.account.MiscUtilsKt;
import app.cache.disk.ListConcat;
import strings.AccountLogFormatter;
import strings.StringLogFormatter;
import app.util.ParcelableJsonUtils;

import com.jalletia.one.obtavo.model.SpPayableAmountRequest;
import com.jalletia.one.polling.model.CommonOption;
import com.jalletia.one.profile.model.AccountInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public LogMessageSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            return MiscUtilsKt.appendAccountInfo("getSignUpTenantList: selectedAccount = ", (AccountInfo) this.captured);
        }
        if (kind == 1) {
            // String.concat throws NullPointerException if parcelableToJson returns null.
            return "RenewCalnoLorScreen: request = ".concat(ParcelableJsonUtils.parcelableToJson((SpPayableAmountRequest) this.captured));
        }
        if (kind == 2) {
            return AccountLogFormatter.format("getQuestionnaire: landlordId = ", (Long) this.captured);
        }
        if (kind == 3) {
            return ListConcat.concatWithList("CommonOptionForm: selected = ", ((CommonOption) this.captured).getCommonOptionSelectionList());
        }
        // This test catches every kind above 4 or below 0, so only kind 4 reaches the scheme line;
        // for example, kind 7 logs a list.
        if (kind != 4) {
            return ListConcat.concatWithList("load: dataList = ", (List) this.captured);
        }
        return StringLogFormatter.format("shouldOverrideUrlLoading: scheme = ", (String) this.captured);
    }
}
