/*
 * Lazy log message that captures a questionnaire id and builds the getQuestionnaire text only when
 * invoked.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.jvm.functions.Function0;

public final class QuestionnaireFetchLogMessage implements Function0 {
    public final long questionnaireId;

    public QuestionnaireFetchLogMessage(long questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    @Override
    public final Object invoke() {
        return "getQuestionnaire: questionnaireId = " + this.questionnaireId;
    }
}
