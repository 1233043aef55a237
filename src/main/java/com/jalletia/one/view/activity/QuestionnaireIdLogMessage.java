/*
 * Holds a questionnaire ID and, on invoke, returns it formatted by LongLogFormatter after the
 * fetch-questionnaire prefix. The number is passed first and the prefix second.
 */
package com.jalletia.one.view.activity;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class QuestionnaireIdLogMessage implements Function0 {
    public final long questionnaireId;

    public QuestionnaireIdLogMessage(long questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.LOG_ID;
        return LongLogFormatter.format(this.questionnaireId, "fetchQuestionnaire: questionnaireId = ");
    }
}
