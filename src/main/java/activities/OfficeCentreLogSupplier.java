package activities;

import java.util.List;

import strings.LongLogFormatter;
import kotlin.jvm.functions.Function0;

/**
 * Builds the previousOfficeCentreId log line from the id captured at construction, only when
 * invoked.
 */
public final class OfficeCentreLogSupplier implements Function0 {
    public final long officeCentreId;

    public OfficeCentreLogSupplier(long j) {
        this.officeCentreId = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long j = this.officeCentreId;
        List<Integer> list = ActivitiesFragment.TAB_POSITIONS;
        return LongLogFormatter.format(j, "onAccountError: previousOfficeCentreId = ");
    }
}
