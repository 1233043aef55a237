/*
 * Does one of two things by kind with a receiver and a Parcelable item: kind 0 builds a log line
 * from a fragment's current event id and a questionnaire's id, and any other kind passes the item,
 * cast to OpcRetailStore, to a one-argument function and returns Kotlin's Unit.INSTANCE.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.community.model.domain.OpcRetailStore;
import com.jalletia.one.polling.model.Questionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.os.Parcelable;

public final class QuestionnaireLogFunction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Parcelable item;

    public QuestionnaireLogFunction(Object receiver, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.item = parcelable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1;
        switch (this.kind) {
            case 0:
                CommunityEventDetailsFragment fragment = (CommunityEventDetailsFragment) this.receiver;
                Questionnaire questionnaire = (Questionnaire) this.item;
                // The event id is read from the fragment's Compose state at call time; with a null
                // questionnaire the id stays null, so an event id of 42 gives
                // "EventQuestionnaireSheet: ID -> 42 : null".
                Long eventId = (Long) ((MutableState) fragment.eventIdState).getValue();
                Long id = null;
                if (questionnaire != null) {
                    id = questionnaire.getId();
                }
                return "EventQuestionnaireSheet: ID -> " + eventId + " : " + id;
            default:
                function1 = (Function1) this.receiver;
                function1.invoke((OpcRetailStore) this.item);
                return Unit.INSTANCE;
        }
    }
}
