/*
 * Maps one QuestionnaireTemplate to JSON via ParcelableJsonUtils; DateFilterSupplier uses it to
 * render template lists. A non-template element throws ClassCastException.
 */
package app.functions;

import com.jalletia.one.polling.model.QuestionnaireTemplate;

import kotlin.jvm.functions.Function1;

import app.util.ParcelableJsonUtils;

public final class TemplateAnswerMapper implements Function1 {
    @Override
    public final Object invoke(Object uMap) {
        return ParcelableJsonUtils.parcelableToJson((QuestionnaireTemplate) uMap);
    }

}
