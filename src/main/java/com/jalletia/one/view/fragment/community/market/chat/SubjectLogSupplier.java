/*
 * Builds log messages only when invoked, chosen by kind. Kind 0 prints an RTDB chat subject, 1 an
 * app feedback being posted, and any other kind a service action being bound in a list.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.community.model.domain.ChatSubject;
import com.jalletia.one.feedback.model.Feedback;

import app.ui.list.FmServiceAction;
import kotlin.jvm.functions.Function0;

public final class SubjectLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SubjectLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each case casts the target to its own type, so a kind that does not match its target
        // throws ClassCastException on invoke.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return "ScreenContent: rtdb = " + ((ChatSubject) target);
            case 1:
                return "postFeedback: feedback = " + ((Feedback.App) target);
            default:
                return "onBindViewHolder: item = " + ((FmServiceAction) target);
        }
    }
}
