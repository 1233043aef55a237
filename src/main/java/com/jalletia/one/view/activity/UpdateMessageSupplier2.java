/*
 * Performs one of five actions by kind. Four kinds build log lines from an UpdateType, a
 * QuestionnaireTemplate, a Flow or a timeslot list. Kind 1 instead launches the camera launcher of
 * a CalnoLorFragment.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.utils.UpdateType;
import com.jalletia.one.polling.model.QuestionnaireTemplate;
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment;
import com.jalletia.one.viewxt.ResultLaunchersKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

// Log messages built on demand, selected by kind.
public final class UpdateMessageSupplier2 implements Function0 {
    public final int kind; public final Object payload;
    /**
     * Payload types by kind: UpdateType for 0, CalnoLorFragment for 1, QuestionnaireTemplate for
     * 2, Flow for 3, and ArrayList for every other kind.
     */
    public UpdateMessageSupplier2(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke() { switch(kind) { case 0: UpdateType updateType = (UpdateType) payload; return "onStart: updateType = " + updateType; case 1: ResultLaunchersKt.launchVoid(((CalnoLorFragment) payload).cameraLauncher); return Unit.INSTANCE; case 2: QuestionnaireTemplate template = (QuestionnaireTemplate) payload; return "QuestionnaireScreen: template = " + template; case 3: Flow flow = (Flow) payload; return "getPendingCalnoLorList2: flow = " + flow; default: { ArrayList existingTimeslots = (ArrayList) payload; return "createTimeslot: existingTimeslots (" + existingTimeslots.size() + ") = " + existingTimeslots; } } }
}
