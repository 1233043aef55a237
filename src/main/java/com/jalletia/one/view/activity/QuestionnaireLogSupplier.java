/*
 * Kotlin no-argument function that always returns the same questionnaire-fetch log message.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class QuestionnaireLogSupplier implements Function0<Object> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int requestCode = MainActivity.REQUEST_CODE_NONE;
        return "fetchQuestionnaire: Fetching questionnaire...";
    }
}
