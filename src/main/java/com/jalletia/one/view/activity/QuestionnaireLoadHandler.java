/*
 * Handles a loaded questionnaire: it publishes the questionnaire to a Compose state, looks up any
 * saved response for this poll in the polling info, logs it, and, when that response has no office
 * centre, stores a new response built from the current user's office centre and saves the polling
 * info. Finally it sets the submitted state to whether a questionnaire arrived.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.polling.model.QuestionnaireResponse;

import java.util.Map;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class QuestionnaireLoadHandler implements kotlin.jvm.functions.Function1 {
    public final com.jalletia.one.view.activity.MainActivity activity;
    public final MutableState questionnaireState;
    public final long pollId;
    public final MutableState submittedState;
    public final com.jalletia.one.view.activity.MainActivity.PollingInfo pollingInfo;

    public QuestionnaireLoadHandler(com.jalletia.one.view.activity.MainActivity.PollingInfo pollingInfo, long pollId, com.jalletia.one.view.activity.MainActivity activity, MutableState questionnaireState, MutableState submittedState) {
        this.pollingInfo = pollingInfo;
        this.pollId = pollId;
        this.activity = activity;
        this.questionnaireState = questionnaireState;
        this.submittedState = submittedState;
    }

    @Override
    public final Object invoke(Object obj) {
        com.jalletia.one.polling.model.QuestionnaireResponse questionnaireResponse;
        java.util.Map<Long, QuestionnaireResponse> map;
        com.jalletia.one.view.activity.MainActivity.PollingInfo updatedInfo = null;
        com.jalletia.one.polling.model.Questionnaire questionnaire = (Questionnaire)obj;
        int i = MainActivity.REQUEST_CODE_NONE;
        this.questionnaireState.setValue(questionnaire);
        com.jalletia.one.view.activity.MainActivity.PollingInfo pollingInfo = this.pollingInfo;
        long l = this.pollId;
        // A missing polling info and a missing response map both leave the response null, which
        // the check below treats as nothing stored.
        if (pollingInfo != null && (map = pollingInfo.getResponseMap()) != null) {
            questionnaireResponse = map.get(Long.valueOf(l));
        } else {
            questionnaireResponse = null;
        }
        // The debug message is queued with the response found, which may be null.
        this.activity.actionQueue2.send(new DebugMessageSupplier(questionnaireResponse, 0));
        // No usable response stored for this poll yet: record one and persist the polling info
        if ((questionnaireResponse != null ? questionnaireResponse.getOfficeCentreId() : null) == null) {
            // When polling info is null, updatedInfo stays null and that null is what gets passed
            // to savePollingInfo.
            if (pollingInfo != null) {
                Map<Long, QuestionnaireResponse> responses = pollingInfo.getResponseMap();
                // The new response carries the current user's office centre and a null second
                // value; the copy keeps the existing timestamp and takes the modified map.
                responses.put(Long.valueOf(l), new QuestionnaireResponse(this.activity.getMainViewModel().getRepository().getCurrentUser().getCurrentOfficeCentreId(), null));
                Unit unit = Unit.INSTANCE;
                updatedInfo = pollingInfo.copy(pollingInfo.timestamp, responses);
            }
            MainActivity.savePollingInfo(this.activity, updatedInfo);
        }
        // Set after any saving, so it is true whenever a non-null questionnaire was delivered,
        // whether or not a response was stored.
        this.submittedState.setValue(Boolean.valueOf(questionnaire != null));
        return Unit.INSTANCE;
    }
}
