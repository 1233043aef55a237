/*
 * Defers building one of two log lines. Kind 0 shows the query date for monthly recurring options,
 * and any other kind lists cached questionnaire responses inside square brackets.
 */
package app.callbacks2;

import strings.KeyBuilder;
import auth.coroutines.ToStringHelpers;
import com.jalletia.one.view.fragment.community.events.ResponseOptionMapper;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class QueryDateLogThunk implements Function0 {
    public final int kind;
    public final Object value;

    public QueryDateLogThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToStringHelpers.concatDate("setupMonthlyRecurringOptions: queryDate = ", (Date) this.value);
            default:
                {
                    // A null list passes null in place of the joined text; otherwise each response
                    // goes through ResponseOptionMapper and the results are joined with commas,
                    // where the limit of -1 means no item is cut off.
                    List list = (List) this.value;
                    return KeyBuilder.build("EventQuestionnaireSheet: cachedResponses = [",
                            list != null
                            ? CollectionsKt.joinToString((Iterable) list, ", ", "", "", -1, "...", new ResponseOptionMapper()) : null, "]");
                }
        }
    }
}
