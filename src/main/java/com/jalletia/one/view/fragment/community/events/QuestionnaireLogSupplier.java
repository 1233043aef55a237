/*
 * Builds a log line for a questionnaire lookup only when invoked, using the ID captured at
 * construction.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.jvm.functions.Function0;

public final class QuestionnaireLogSupplier implements Function0 {
    public final long questionnaireId;

    public QuestionnaireLogSupplier(long questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    @Override
    public final Object invoke() {
        return strings.LongLogFormatter.concat(this.questionnaireId, "getQuestionnaire: questionnaireId = ");
    }
}
