/*
 * Runs when the user submits a questionnaire. It reads the response from Compose state and checks
 * the activity's isSubmittingQuestionnaire flag. If that flag is clear, it sets it, logs the ids,
 * and calls PollingViewModel.submitQuestionnaireResponse. The returned LiveData is observed
 * through a ResourceStatusHandler, which wraps a QuestionnaireStatusHandler built from the start
 * and end date states.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.polling.viewmodel.PollingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.EventChannel;
import app.util.NullableNumbers;
import androidx.lifecycle.LiveData;
import androidx.compose.runtime.MutableState;

// Submits the questionnaire response, at most once per activity.
public final class QuestionnaireCallback implements Function0 {
    public final MainActivity activity;
    public final Questionnaire questionnaire;
    public final MutableState responseState;
    public final MutableState startDateState;
    public final MutableState endDateState;
    public QuestionnaireCallback(MainActivity activity, Questionnaire questionnaire, MutableState responseState, MutableState startDateState, MutableState endDateState) { this.activity = activity; this.questionnaire = questionnaire; this.responseState = responseState; this.startDateState = startDateState; this.endDateState = endDateState; }
    @Override
    public final Object invoke() {
        // NullableNumbers.orZeroLong turns the boxed questionnaire id into the primitive long used
        // for logging and submission.
        long questionnaireId = NullableNumbers.orZeroLong(questionnaire.getId());
        // The response is read when invoke runs, so the latest value held in the state is the one
        // submitted.
        QuestionnaireResponse response = (QuestionnaireResponse) responseState.getValue();
        MainActivity activity = this.activity;
        QuestionnaireStatusHandler closeAction = new QuestionnaireStatusHandler(startDateState, endDateState, activity);
        EventChannel eventChannel = activity.actionQueue2;
        // The guard flag lives on the activity rather than in this callback, so any other
        // QuestionnaireCallback for the same activity is also blocked while it is set.
        if (!activity.isSubmittingQuestionnaire) {
            activity.isSubmittingQuestionnaire = true;
            eventChannel.debug(new SubmitQuestionnaireLog(questionnaireId));
            // The landlord id is logged as the boxed value but is converted to a primitive long
            // before being passed to the view model.
            Long currentLandlordId = activity.getAccountViewModel().getRepository().getCurrentAccount().getCurrentLandlordId();
            eventChannel.debug(new MultiCaseAction(currentLandlordId, 0));
            LiveData result = ((PollingViewModel) activity.pollingViewModelLazy.getValue()).submitQuestionnaireResponse(NullableNumbers.orZeroLong(currentLandlordId), questionnaireId, response);
            ResourceStatusHandler handler = new ResourceStatusHandler(0, activity, closeAction);
            // Observing with the activity as lifecycle owner ties the subscription to its
            // lifecycle, so results arriving after the activity is destroyed are not delivered.
            result.observe(activity, new MainActivity.ResultObserver(handler));
        }
        return Unit.INSTANCE;
    }
}
