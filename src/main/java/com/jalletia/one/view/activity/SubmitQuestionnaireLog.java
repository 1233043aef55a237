/*
 * Captures a questionnaire id at construction and, when invoked, passes it with a submit label to
 * LongLogFormatter.format, returning that result.
 */
package com.jalletia.one.view.activity;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class SubmitQuestionnaireLog implements Function0 {
    public final long questionnaireId;

    public SubmitQuestionnaireLog(long questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = MainActivity.stable;
        return LongLogFormatter.format(this.questionnaireId, "submitQuestionnaireResponse: questionnaireId = ");
    }
}
