/*
 * Builds the dismissQuestionnaire log line on demand from the id stored at construction.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

/** @noinspection ALL*/
public final class DismissQuestionnaireMessage implements Function0 {
    public final long questionnaireId;
    public DismissQuestionnaireMessage(long questionnaireId) { this.questionnaireId = questionnaireId; }
    @Override
    public final Object invoke() {
        // LongLogFormatter.concat takes the id before the prefix; keep this argument order when
        // editing.
        return LongLogFormatter.concat(questionnaireId, "dismissQuestionnaire: questionnaireId = ");
    }
}
