/*
 * Builds one log line from the captured value, choosing by kind among a document path, a security
 * type, a reader connection info type and a pager page index. Each branch casts value to its own
 * type.
 */
package app.callbacks;

import strings.StringLogFormatter;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.utils.SecurityGuardManager;

import strings.IntLogFormatter;

import app.ui3.PageCountPagerState;

import kotlin.jvm.functions.Function0;

public final class SecurityTypeLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public SecurityTypeLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StringLogFormatter.concat("openDocument: documentPath = ", (String) value);
            case 1:
                {
                    SecurityGuardManager.SecurityType securityType = (SecurityGuardManager.SecurityType) value;
                    int tab = MainActivity.DEFAULT_TAB;
                    return "checkSecurityType: securityType = " + securityType;
                }
            case 2:
                return "+++++ onHceSessionInfo ++++++" + (ReaderConnectionInfoType) value;
            default:
                final PageCountPagerState state = (PageCountPagerState) value;
                // Maps the page into a cycle of pageCount / 200 pages; for example, pageCount 1000
                // gives a divisor of 5 and page 12 logs 2. A pageCount below 200 gives a zero
                // divisor and ArithmeticException.
                return IntLogFormatter.format(state.getCurrentPage() % (state.getPageCount() / 200), "PopupAdsDialog: realCurrentPage = ");
        }
    }

}
