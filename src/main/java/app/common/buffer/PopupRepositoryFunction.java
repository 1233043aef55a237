/*
 * Holds one payload and an index and, when invoked, either formats a log line around the payload
 * or pops the back stack of a NavHostController payload. The index alone decides which cast and
 * which effect apply.
 */
package app.common.buffer;

import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import popup.repository.PopupRepository;
import androidx.navigation.NavHostController;

public final class PopupRepositoryFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public PopupRepositoryFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 expects a PopupRepository and case 1 calls o() and yields Unit. Any other index
        // casts the payload to ElreRelDateTimeInfo.
        switch (this.caseIndex) {
            case 0:
                // String concatenation uses the repository's toString, so a null payload yields
                // the text null rather than failing, since casting null succeeds.
                return "providePopupRepository: impl = " + ((PopupRepository) this.payload);
            case 1:
                ((NavHostController) this.payload).popBackStack();
                return Unit.INSTANCE;
            default:
                return "taggggg 2 " + ((ElreRelDateTimeInfo) this.payload);
        }
    }
}
