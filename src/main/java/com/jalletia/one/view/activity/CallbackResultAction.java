/*
 * Holds three untyped values whose meaning depends on caseId. For 0 they are a
 * QuestionnaireStatusHandler, a Resource and the MainActivity: invoke passes the resource's status
 * and message to the handler and then hides loading. For any other id they are three StarStates,
 * packed in the same order into a new AlertDialogButtonStates.
 */
package com.jalletia.one.view.activity;

import app.ui3.AlertDialogButtonStates;
import app.ui3.StarState;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackResultAction implements Function0 {
    public final Object first;
    public final int caseId;
    public final Object second;
    public final Object third;

    public CallbackResultAction(Object first, int caseId, Object second, Object third) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                QuestionnaireStatusHandler questionnaireStatusHandler = (QuestionnaireStatusHandler) this.first;
                Resource resource = (Resource) this.second;
                MainActivity mainActivity = (MainActivity) this.third;
                int i = MainActivity.LOG_ID;
                // The handler receives the status and message first. Only after that is
                // loadingVisible cleared and hideLoading called on the activity with 3.
                questionnaireStatusHandler.invoke(resource.getStatus(), resource.getMessage());
                mainActivity.loadingVisible = false;
                BaseActivity.hideLoading(mainActivity, 3);
                return Unit.INSTANCE;
            default:
                return new AlertDialogButtonStates((StarState) this.first, (StarState) this.second, (StarState) this.third);
        }
    }
}
