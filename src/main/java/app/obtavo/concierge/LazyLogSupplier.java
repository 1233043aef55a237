/*
 * Builds a debug string lazily from a captured object and a case number, so formatting only
 * happens when invoke is called. Cases 0 and 2 delegate to ListConcat and ResponseStringHelpers
 * with fixed prefixes. Case 1 and the default case concatenate the object directly. Case 3 reads
 * systemData from a BookingCreationFragment.
 */
package app.obtavo.concierge;

import com.jalletia.common.model.Status;
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import app.booking.ui.BookingCreationFragment;
import auth.coroutines.ResponseStringHelpers;
import app.cache.disk.ListConcat;

/**
 * Lazy log supplier keyed by type. Any type above 3 is handled as ElreRelDateTimeInfo, and
 * target must match its case or invoke throws ClassCastException.
 */
public final class LazyLogSupplier implements Function0 {
    public final int type;
    public final Object target;

    /**
     * The constructor takes target first and type second, while invoke switches on type before
     * touching target.
     */
    public LazyLogSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ListConcat.concatWithList("fetchConciergeList: conciergeList = ", (List) this.target);
            case 1:
                // Casting null succeeds and string concatenation prints null, so a null target
                // gives text here rather than an exception.
                return "onIdle: " + ((Status) this.target) + " ============================";
            case 2:
                return ResponseStringHelpers.concatResponse("load: response = ", (Response) this.target);
            case 3:
                // Unlike the other direct-concatenation cases, a null target here throws
                // NullPointerException when systemData is read.
                return "setupMonthlyRecurringOptions: selectedMonthlyRecurrenceOption = " + ((BookingCreationFragment) this.target).systemData;
            default:
                return "taggggg 3 " + ((ElreRelDateTimeInfo) this.target);
        }
    }
}
