/*
 * Produces one of four debug log strings when invoked, chosen by kind: a custom unit number, a
 * failed account initialisation with the resource's message, the cause passed to a job completion
 * handler, or the initial date of a date picker.
 */
package app.callbacks2;

import strings.StringLogFormatter;
import auth.coroutines.ToStringHelpers;
import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class ResourceLogThunk implements Function0 {
    public final int kind;
    public final Object value;

    public ResourceLogThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return StringLogFormatter.format("setDetails: customUnitNumber = ", (String) value);
            case 1:
                {
                    Resource resource = (Resource) value;
                    int actionBarHeight = BaseActivity.actionBarHeight;
                    return StringLogFormatter.format("setAccount: Failed to fetch initialization data. ", resource.getMessage());
                }
            case 2:
                // A null cause prints as the text null through string concatenation.
                return "fetchData: job.invokeOnCompletion: cause = " + ((Throwable) value);
            // Kind 3 and all other unlisted kinds take this branch.
            default:
                return ToStringHelpers.concatDate("showDatePicker:  initialDate = ", (Date) value);
        }
    }
}
