/*
 * Log supplier that, on invoke, joins the QuestionnaireScreenContent submitted label with the
 * stored boolean through StringUtils.appendBool.
 */
package app.questionnaire;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class SubmittedLog implements Function0<Object> {
    public final boolean submitted;

    public SubmittedLog(boolean submitted) {
        this.submitted = submitted;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("QuestionnaireScreenContent: submitted = ", submitted);
    }
}
