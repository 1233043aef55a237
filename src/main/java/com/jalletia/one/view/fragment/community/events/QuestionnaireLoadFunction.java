/*
 * Submits the fragment's current questionnaire response and wires the result back to the screen.
 * It reads the questionnaire id and the session's current landlord id, passes each through
 * orZeroLong, logs both through the fragment's event channel, then asks the PollingViewModel to
 * submit. The returned LiveData is observed on the fragment's view lifecycle through a
 * ResourceStatusHandler that owns a LoadingStateUpdater built from the stored controller and the
 * three Compose states. The fragment's responseSubmitted flag gates the whole submit path.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavHostController;

import rx.EventChannel;
import app.callbacks2.MessageSupplier;
import app.util.NullableNumbers;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.polling.viewmodel.PollingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuestionnaireLoadFunction implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final Questionnaire questionnaire;
    public final NavHostController selection;
    public final MutableState state;
    public final MutableState state2;
    public final MutableLongState state3;

    public QuestionnaireLoadFunction(CommunityEventDetailsFragment communityEventDetailsFragment, Questionnaire questionnaire, NavHostController controller, MutableState firstState, MutableState secondState, MutableLongState longState) {
        this.fragment = communityEventDetailsFragment;
        this.questionnaire = questionnaire;
        this.selection = controller;
        this.state = firstState;
        this.state2 = secondState;
        this.state3 = longState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Questionnaire questionnaire = this.questionnaire;
        // When the questionnaire or its id is null, orZeroLong receives null, and its result is
        // the id both logged and submitted below.
        long j = NullableNumbers.orZeroLong(questionnaire != null ? questionnaire.getId() : null);
        QuestionnaireResponse response = this.fragment.getQuestionnaireResponse();
        // The updater is built on every call, even when the submit is skipped; it only takes
        // effect through the handler created inside the branch.
        final LoadingStateUpdater onStateUpdate = new LoadingStateUpdater(this.fragment, this.selection, this.state, this.state2, this.state3);
        EventChannel eventChannel = this.fragment.logger;
        boolean z = this.fragment.responseSubmitted;
        CommunityEventDetailsFragment communityEventDetailsFragment = this.fragment;
        // Submit the response only once.
        if (!z) {
            // The flag is set before submitResponse is called, so a second invoke on the same
            // fragment skips the submit while the flag stays true.
            communityEventDetailsFragment.responseSubmitted = true;
            eventChannel.send(new QuestionnaireFetchLogMessage(j));
            Long currentLandlordId = communityEventDetailsFragment.getAccountViewModel().accountRepository.getSession().getCurrentLandlordId();
            eventChannel.send(new MessageSupplier(currentLandlordId, 1));
            // The landlord id logged just above is the same value submitted here, after orZeroLong
            // handles a null id; submitResponse takes the questionnaire id first.
            LiveData submitResponse = ((PollingViewModel) communityEventDetailsFragment.pollingViewModel.getValue()).submitResponse(j, NullableNumbers.orZeroLong(currentLandlordId), response);
            ResourceStatusHandler handler = new ResourceStatusHandler(communityEventDetailsFragment, onStateUpdate);
            CommunityEventDetailsFragment.ObserverAdapter observer = new CommunityEventDetailsFragment.ObserverAdapter(handler);
            // The owner is read at call time; when the view lifecycle owner is null, as when the
            // fragment has no view, the submit has still been sent but no observer is attached,
            // and responseSubmitted remains true.
            LifecycleOwner owner = (LifecycleOwner) communityEventDetailsFragment.getViewLifecycleOwnerLiveData().getValue();
            if (owner != null) {
                submitResponse.observe(owner, observer);
            }
        }
        return Unit.INSTANCE;
    }
}
