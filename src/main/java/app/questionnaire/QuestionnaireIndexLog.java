/*
 * Log supplier that, on invoke, passes the stored first-unanswered question index with the
 * QuestionnaireScreenContent label to IntLogFormatter and returns the result.
 */
package app.questionnaire;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class QuestionnaireIndexLog implements Function0<Object> {
    public final int firstUnansweredIndex;

    public QuestionnaireIndexLog(int firstUnansweredIndex) {
        this.firstUnansweredIndex = firstUnansweredIndex;
    }

    @Override
    public final Object invoke() {
        return IntLogFormatter.format(firstUnansweredIndex, "QuestionnaireScreenContent: firstUnansweredQuestionIndex = ");
    }
}
