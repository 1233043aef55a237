/*
 * Composable content lambda. Invoke takes the Composer and an Integer of changed flags, hands the
 * captured questionnaire and callback to MainActivity.ComposeQuestionnaire, and returns Unit.
 */
package com.jalletia.one.view.activity;

import androidx.compose.runtime.Composer;

import com.jalletia.one.polling.model.Questionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class QuestionnaireContentAction implements Function2 {
    public final MainActivity activity;
    public final Questionnaire questionnaire;
    public final Function0 callback;

    public QuestionnaireContentAction(MainActivity activity, Questionnaire questionnaire, Function0 callback, int i) {
        this.activity = activity;
        this.questionnaire = questionnaire;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = MainActivity.LOG_ID;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MainActivity mainActivity = this.activity;
        mainActivity.ComposeQuestionnaire(this.questionnaire, this.callback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
