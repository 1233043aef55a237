/*
 * Lazy log supplier that formats the captured page number after a fixed prefix through
 * IntLogFormatter, only when the logger calls invoke.
 */
package app.questionnaire;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class PageLogMessage implements Function0 {
    public final int $page;

    public PageLogMessage(int page) {
        this.$page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IntLogFormatter.format(this.$page, "QuestionnaireScreenContent: page = ");
    }
}
