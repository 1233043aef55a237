/*
 * Either stamps the time or builds a log line, chosen by kind. Kind 0 writes the current time into
 * a MutableLongState. Kind 1 logs a questionnaire response held in a MutableState as JSON. Kind 2
 * logs a paging load size. Every other kind, including negatives, logs a Resource's error message.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.paging.PagingSource;

import strings.IntLogFormatter;
import strings.StringLogFormatter;
import app.util.ParcelableJsonUtils;

import com.jalletia.common.model.Resource;
import com.jalletia.one.polling.model.QuestionnaireResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableLongState;

public final class QuestionnaireLogSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public QuestionnaireLogSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        String json = null;
        if (kind == 0) {
            ((MutableLongState) this.captured).setLongValue(System.currentTimeMillis());
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            // A null state value skips serialisation, so json stays null and is passed on as null.
            QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) ((MutableState) this.captured).getValue();
            if (questionnaireResponse != null) {
                json = ParcelableJsonUtils.parcelableToJson(questionnaireResponse);
            }
            return StringLogFormatter.format("getQuestionnaire:             response = ", json);
        }
        if (kind == 2) {
            // This formatter takes the number first and the prefix second, unlike the string
            // formatter.
            return IntLogFormatter.format(((PagingSource.LoadParams) this.captured).getLoadSize(), "load: loadSize = ");
        }
        // The message may be null; it is handed to the formatter unchanged.
        return StringLogFormatter.format("verifyTenant: Error!\n", ((Resource) this.captured).getMessage());
    }
}
